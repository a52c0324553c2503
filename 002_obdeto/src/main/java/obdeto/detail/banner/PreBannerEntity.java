package obdeto.detail.banner;

/**
 * One preview banner item: a picture (coverUrl) or a video (videoPath); the other is "".
 */
public class PreBannerEntity {

    private final String coverUrl;
    private final String videoPath;

    public PreBannerEntity(String coverUrl, String videoPath) {
        this.coverUrl = coverUrl;
        this.videoPath = videoPath;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getVideoPath() {
        return videoPath;
    }
}
