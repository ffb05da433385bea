/*
 * Plain holder of one banner unit id and one interstitial unit id, both fixed at construction.
 */
package waterfall;

/**
 * The app's own ad unit ids: the defaults of the remote waterfalls (waterfallBannerIds,
 * waterfallInterstitialIds) that AdmobAdapter.fetchRemoteConfig sets.
 */
public final class WaterfallIds {
    public final String bannerId;
    public final String interstitialId;

    public WaterfallIds(String bannerId, String interstitialId) {
        this.bannerId = bannerId;
        this.interstitialId = interstitialId;
    }
}
