/*
 * Pages through RecentData images in a ViewPager built from profile_item_layout. Every page loads
 * getJ_img as a complete URL into a zoomable PhotoView. Taps on pages after the first go to
 * ImageClickListener. The company, location, salary and star strings are stored when the adapter
 * is built. The page view is both what the container holds and the key object, which ties
 * instantiateItem, destroyItem and isViewFromObject together.
 */
package com.elvolor.vttmmatimony.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.github.chrisbanes.photoview.PhotoView;
import com.elvolor.vttmmatimony.R;
import com.elvolor.vttmmatimony.VttmApp;
import com.elvolor.vttmmatimony.utile.RecentData;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ViewPagerProfileAdapter extends PagerAdapter {

    private Context context;
    ImageClickListener imageClickListener;
    private LayoutInflater layoutInflater;
    private List<RecentData> sliderImg;
    private ScaleGestureDetector scaleGestureDetector;
    /**
     * Zoom factor that ScaleListener multiplies and clamps to the range 0.1 to 10.
     */
    private float mScaleFactor = 1.0f;

    ImageView imageView;
    String company;
    String companyLoc;
    String salary;
    String star;

    /**
     * sliderImg is a raw List, and each element is cast to RecentData when its page is built.
     */
    public ViewPagerProfileAdapter(List sliderImg, Context ctx, ImageClickListener imageClickListener,
                                   String company, String companyLoc, String salary, String star) {
        this.sliderImg = sliderImg;
        this.context = ctx;
        this.imageClickListener = imageClickListener;
        this.company = company;
        this.companyLoc = companyLoc;
        this.salary = salary;
        this.star = star;
    }

    @Override
    public int getCount() {
        return sliderImg.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes exactly the view added for this page, which is also its key.
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // No parent is given here. The view is attached with addView at the end of
        // instantiateItem.
        View view = layoutInflater.inflate(R.layout.profile_item_layout, null);
        RecentData r = sliderImg.get(position);

        PhotoView imgSlide = view.findViewById(R.id.photo_view);
        TextView title = view.findViewById(R.id.txt_ad_title);
        TextView phone = view.findViewById(R.id.txt_ad_ph);

        // only the first page shows the title and phone texts
        if (position == 0){
            title.setVisibility(View.VISIBLE);
            phone.setVisibility(View.VISIBLE);
            Picasso.with(VttmApp.context).load(r.getJ_img()).into(imgSlide);
        }else {
            title.setVisibility(View.GONE);
            phone.setVisibility(View.GONE);
            // Unlike ViewPagerAdapter, every position after 0 gets an image, so lists longer than
            // two pages all load.
            Picasso.with(VttmApp.context).load(r.getJ_img()).into(imgSlide);
        }

        imgSlide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured per page, so only pages after index 0 notify the listener.
                if (position != 0){
                    if (imageClickListener != null){
                        imageClickListener.onImageUpdate();
                    }
                }
            }
        });

        // Adding at index 0 places the new page first among the container's children. The
        // ViewPager lays out pages by their position, not by child order.
        container.addView(view, 0);
        return view;
    }
    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
            // Example: 2.0 times a gesture factor of 0.04 gives 0.08, which the next line raises
            // to 0.1.
            mScaleFactor *= scaleGestureDetector.getScaleFactor();

            mScaleFactor = Math.max(0.1f, Math.min(mScaleFactor, 10.0f));//set the min and max for achievable zoom level

            imageView.setScaleX(mScaleFactor);
            imageView.setScaleY(mScaleFactor);
            return true;
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity check that matches the key returned by instantiateItem.
        return view == object;
    }
    /**
     * Callback that reports a tap on a page after the first, without saying which one.
     */
    public interface ImageClickListener {
        void onImageUpdate();
    }
}
