// Stand-in for Facebook's SDK 3 (sign-in and sharing service), used because the real SDK can't be
// had here. The signed-in user; in the stand-in that is the phone's local player.
package com.facebook.model;

/**
 * The SDK's GraphUser extends GraphObject and also has getId, getName and more.
 */
public interface GraphUser {
    String getFirstName();
}
