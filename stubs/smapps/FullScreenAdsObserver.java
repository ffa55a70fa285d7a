/*
 * Stand-in for the smapps ad SDK, which shows no ads: the game's callbacks for the end of the
 * start and end full-screen ads.
 */
package smapps;

public interface FullScreenAdsObserver {

    void startMainApp();

    void ExisMainApp();
}
