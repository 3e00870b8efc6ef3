/*
 * Stand-in for the ad layer's listener (the ad networks are not rebuilt): the callbacks an ad slot
 * reports through. Every one has an empty body, so a caller overrides only what it needs.
 */
package ej.tallalio.common.newAd;

public class AdListener {
    public void adShow() {
    }

    public void adClose() {
    }

    public void adClick() {
    }

    public void adError(String error) {
    }
}
