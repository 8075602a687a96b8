/*
 * Stand-in for the ad library's controller interface, which AdRequestLoader implements.
 */
package com.duapps.ad;

public interface IDuAdController {
    void setPriority(String[] sources);

    void fill();

    void load();

    void clearCache();

    void destroy();
}
