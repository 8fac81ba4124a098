package com.TalneTec.AirStrikeNoFear;

public interface IActivityRequestHandler {
	
    /**
     * Implemented by the platform launcher, passed to the AirStrikeNoFear constructor and kept in
     * the static AdHandler.
     */
    public void showAds(final int pos, final int platform, final int scenario, final int width);
}
