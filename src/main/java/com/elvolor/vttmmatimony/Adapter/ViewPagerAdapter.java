/*
 * Pages through a list of RecentData in a ViewPager. Each page inflates custom_layout and loads
 * getJ_img as a complete URL into a zoomable PhotoView. Page 0 shows the title and phone texts,
 * page 1 hides them, and both hide the plain ImageView. Pages after index 1 keep the layout's
 * default visibility and load no image. A tap on any page except the first is reported through
 * ImageClickListener. instantiateItem and destroyItem pair up with the page view itself as the key
 * object.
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

public class ViewPagerAdapter extends PagerAdapter {

    private Context context;
    ImageClickListener imageClickListener;
    private LayoutInflater layoutInflater;
    private List<RecentData> sliderImg;
    private ScaleGestureDetector scaleGestureDetector;
    /**
     * Zoom level accumulated across scale gestures, clamped to the range 0.1 to 10.
     */
    private float mScaleFactor = 1.0f;

    /**
     * Overwritten by every instantiateItem call, so it refers to the page that was inflated last,
     * not the one currently visible.
     */
    ImageView imageView;

    /**
     * Raw List: every element must be a RecentData, or the implicit cast in instantiateItem throws
     * ClassCastException.
     */
    public ViewPagerAdapter(List sliderImg, Context ctx, ImageClickListener imageClickListener) {
        this.sliderImg = sliderImg;
        this.context = ctx;
        this.imageClickListener = imageClickListener;
    }

    @Override
    public int getCount() {
        return sliderImg.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view that instantiateItem added and returned as the page key.
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent. The container adds the view at the end of instantiateItem.
        View view = layoutInflater.inflate(R.layout.custom_layout, null);
        RecentData r = sliderImg.get(position);

        PhotoView imgSlide = view.findViewById(R.id.photo_view);
        imageView = view.findViewById(R.id.imageView);
        TextView title = view.findViewById(R.id.txt_ad_title);
        TextView phone = view.findViewById(R.id.txt_ad_ph);

        if (position == 0){
            imageView.setVisibility(View.GONE);
            title.setVisibility(View.VISIBLE);
            phone.setVisibility(View.VISIBLE);
            Picasso.with(VttmApp.context).load(r.getJ_img()).into(imgSlide);
        }else if (position == 1){
            imageView.setVisibility(View.GONE);
            title.setVisibility(View.GONE);
            phone.setVisibility(View.GONE);
            Picasso.with(VttmApp.context).load(r.getJ_img()).into(imgSlide);
        }

        imgSlide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on the first page are ignored. The callback carries no position, so the
                // listener cannot tell which later page was tapped.
                if (position != 0){
                    if (imageClickListener != null){
                        imageClickListener.onImageUpdate();
                    }
                }
            }
        });

        container.addView(view, 0);
        return view;
    }
    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
            // The scale compounds: at 1.0, a gesture factor of 1.5 gives 1.5, and a second 1.5
            // gives 2.25. Growth stops at 10, and shrinking stops at 0.1.
            mScaleFactor *= scaleGestureDetector.getScaleFactor();

            mScaleFactor = Math.max(0.1f, Math.min(mScaleFactor, 10.0f));//set the min and max for achievable zoom level

            imageView.setScaleX(mScaleFactor);
            imageView.setScaleY(mScaleFactor);
            return true;
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Works because instantiateItem returns the inflated view itself as the page key.
        return view == object;
    }
    /**
     * Implemented by the host to react to taps on any page after the first.
     */
    public interface ImageClickListener {
        void onImageUpdate();
    }
}
