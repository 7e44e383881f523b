package app.e25;

import com.google.gson.annotations.SerializedName;

/**
 * The subsection of an election story, when the feed gives one as an object.
 */
public class Subsection {
    @SerializedName("ssec_name")
    private String subsectionName = "";

    public String getSubsectionName() {
        return subsectionName;
    }
}
