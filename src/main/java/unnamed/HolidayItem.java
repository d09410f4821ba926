/*
 * Holds one holiday entry: a start date and an end date as strings, a name, and a rest flag that
 * toString marks with a fixed suffix.
 */
package unnamed;

public class HolidayItem {
    private String startDate;
    private String name;
    private boolean rest;
    private String endDate;

    /**
     * The no-argument form leaves the strings null and the flag false, to be filled through the
     * setters.
     */
    public HolidayItem() {
    }

    public boolean isRest() {
        return rest;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRest(boolean rest) {
        this.rest = rest;
    }

    public String getName() {
        return name;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    @Override
    public String toString() {
        // Null fields print as "null". The suffix has no leading space, so it joins directly onto
        // the name.
        return startDate + " " + name + (rest ? "调休" : "") + " " + endDate;
    }

    // Dates without dashes are taken as yyyyMMdd and get dashes inserted after year and month.
    public HolidayItem(String startDate, String name, boolean rest, String endDate) {
        // Characters 0–3, 4–5 and the rest become the three dash-separated parts. A dash-free
        // value shorter than six characters makes substring throw, and a null date throws before
        // any check.
        if (!startDate.contains("-")){
            this.startDate = startDate.substring(0,4) + "-"+startDate.substring(4,6) + "-" +startDate.substring(6);
        } else {
            this.startDate = startDate;
        }
        this.name = name;
        this.rest = rest;
        // The end date gets the same treatment independently, so one date may arrive with dashes
        // and the other without.
        if (!endDate.contains("-")){
            this.endDate = endDate.substring(0,4) + "-"+endDate.substring(4,6) + "-" +endDate.substring(6);
        } else {
            this.endDate = endDate;
        }
    }
}
