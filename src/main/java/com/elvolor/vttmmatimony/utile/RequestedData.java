package com.elvolor.vttmmatimony.utile;

/**
 * One requested or interested profile: its id, the two photos and the mobile numbers.
 */
public class RequestedData {

    /**
     * InterestProfileActivity passes groom_bride_photo as p_img, form_photo as j_img, and empty
     * strings for both mobiles.
     */
    String id,p_img,j_img,mobile,alt_mobile;

    public String getId() {
        return id;
    }

    public String getP_img() {
        return p_img;
    }

    public String getJ_img() {
        return j_img;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAlt_mobile() {
        return alt_mobile;
    }

    /**
     * All five parameters are Strings, so swapping two of them still compiles.
     */
    public RequestedData(String id, String p_img, String j_img, String mobile, String alt_mobile) {
        this.id = id;
        this.p_img = p_img;
        this.j_img = j_img;
        this.mobile = mobile;
        this.alt_mobile = alt_mobile;
    }
}
