package kotlin.io.apps;

/**
 * One site of the home screen: its icon, its title and the URL that a tap opens.
 */
public class SocialSite {

	private int imageId;
	private String title;
	private String url;

	public SocialSite(int imageId, String title, String url) {
		this.imageId = imageId;
		this.title = title;
		this.url = url;
	}

	public int getImageId() {
		return imageId;
	}

	public String getTitle() {
		return title;
	}

	public String getUrl() {
		return url;
	}
}
