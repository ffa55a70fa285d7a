/*
 * Stand-in for the smapps ad SDK, which shows no ads: what a canvas hands the SDK to be called back.
 */
package smapps;

public interface AdvertisementsListner {

    void advertisementsCallBack(int code);

    void doRepaint();
}
