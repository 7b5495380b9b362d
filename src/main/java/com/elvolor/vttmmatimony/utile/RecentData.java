/*
 * A plain holder for a recent match entry, with eight string fields and a getter and setter for
 * each. It carries the same fields as ProfileData apart from star, and nothing is validated or
 * converted.
 */
package com.elvolor.vttmmatimony.utile;

public class RecentData {

    /**
     * These fields have package access, so classes in the same package can read or write them
     * directly, bypassing the setters.
     */
    String id,p_img,j_img,matchNumber,matchDescription, salary, company, companyLoc;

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
     * The constructor sets only five fields, so salary, company and companyLoc stay null until
     * their setters are called. Code reading those getters must handle null.
     */
    public RecentData(String id, String p_img, String j_img, String matchNumber, String matchDescription) {
        this.id = id;
        this.p_img = p_img;
        this.j_img = j_img;
        this.matchNumber = matchNumber;
        this.matchDescription = matchDescription;
    }
}
