// Stand-in for the ad-network adapter base that app.ads.AdmobAdapter extends; the build uses no
// member of it.
package network;

public abstract class AdapterBase {
}
