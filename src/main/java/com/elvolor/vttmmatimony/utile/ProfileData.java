/*
 * A plain holder for one match profile, with nine string fields, a getter and setter for each, and
 * a constructor that fills all of them. Nothing is validated or converted, so nulls and any text
 * pass through unchanged.
 */
package com.elvolor.vttmmatimony.utile;

public class ProfileData {

    /**
     * These fields have package access, so classes in this package can read or write them directly
     * without the setters. Every value is kept as text, including number-like ones such as salary
     * and matchNumber.
     */
    String id,p_img,j_img,matchNumber,matchDescription,salary,company,companyLoc,star;

    public String getStar() {
        return star;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getCompanyLoc() {
        return companyLoc;
    }

    public void setCompanyLoc(String companyLoc) {
        this.companyLoc = companyLoc;
    }

    public String getSalary() {
        return salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public String getMatchNumber() {
        return matchNumber;
    }

    public void setMatchNumber(String matchNumber) {
        this.matchNumber = matchNumber;
    }

    public String getMatchDescription() {
        return matchDescription;
    }

    public void setMatchDescription(String matchDescription) {
        this.matchDescription = matchDescription;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getP_img() {
        return p_img;
    }

    public void setP_img(String p_img) {
        this.p_img = p_img;
    }

    public String getJ_img() {
        return j_img;
    }

    public void setJ_img(String j_img) {
        this.j_img = j_img;
    }

    /**
     * After matchDescription, the arguments come in the order company, companyLoc, salary, star,
     * which differs from the field declaration order. Callers must pass salary eighth, not sixth,
     * or the values land in the wrong fields.
     */
    public ProfileData(String id, String p_img, String j_img, String matchNumber, String matchDescription,String company,String companyLoc,String salary,String star) {
        this.id = id;
        this.p_img = p_img;
        this.j_img = j_img;
        this.matchNumber = matchNumber;
        this.matchDescription = matchDescription;
        this.salary = salary;
        this.company = company;
        this.companyLoc = companyLoc;
        this.star = star;
    }
}
