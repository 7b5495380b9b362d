/*
 * Exposes one fixed string through LiveData, set once in the constructor and returned as LiveData
 * so callers cannot call setValue without a cast.
 */
package com.elvolor.vttmmatimony.ui.slideshow;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class SlideshowViewModel extends ViewModel {

    private MutableLiveData<String> mText;

    public SlideshowViewModel()
    {
        mText = new MutableLiveData<>();
        mText.setValue("This is slideshow fragment");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
