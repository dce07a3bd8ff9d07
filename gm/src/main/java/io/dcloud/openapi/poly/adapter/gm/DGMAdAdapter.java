/*
 * Inherits all ad handling from the base adapter, overriding only the reported SDK version with
 * this module's build version name.
 */
package io.dcloud.openapi.poly.adapter.gm;

import io.dcloud.openapi.poly.adapter.csj.BaseAdAdapter;

public class DGMAdAdapter extends BaseAdAdapter {

    @Override
    public String getAdapterSDKVersion() {
        return BuildConfig.VERSION_NAME;
    }
}
