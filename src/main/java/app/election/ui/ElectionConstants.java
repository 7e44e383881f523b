/*
 * Defines shared string constants: two base addresses for media storage, one a regional form of
 * the other, and seven bracketed placeholder tokens such as [as_of] and [percent].
 */
package app.election.ui;

public class ElectionConstants {
	
	public static final String BUCKET_URL = "https://test.media.example/";
    public static final String REGIONAL_BUCKET_URL = "https://s3-ap-southeast-1.amazonaws.com/test.media.example/";
    public static final String AS_OF_PLACEHOLDER = "[as_of]";
	public static final String PERCENT_PLACEHOLDER = "[percent]";
	public static final String ERP1_PLACEHOLDER = "[erp1]";
	public static final String ERP2_PLACEHOLDER = "[erp2]";
	public static final String TVP_PLACEHOLDER = "[tvp]";
	public static final String TRV_PLACEHOLDER = "[trv]";
    public static final String LOC_PLACEHOLDER = "[loc]";
}
