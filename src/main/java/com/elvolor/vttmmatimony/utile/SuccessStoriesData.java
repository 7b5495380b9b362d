package com.elvolor.vttmmatimony.utile;

/**
 * One success story: its title and the image file name.
 */
public class SuccessStoriesData {

    /**
     * There is no constructor, so both fields stay null until their setters are called.
     */
    String title,image;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
