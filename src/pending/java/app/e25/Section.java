package app.e25;

import com.google.gson.annotations.SerializedName;

/**
 * The section of an election story: its name and colour code.
 */
public class Section {
    @SerializedName("sec_name")
    private String sectionName = "";

    @SerializedName("color_code")
    private String sectionColorCode = "";

    public String getSectionName() {
        return sectionName;
    }

    public String getSectionColorCode() {
        return sectionColorCode;
    }
}
