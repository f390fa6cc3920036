// Stand-in for LitePal's model base class (org.litepal.crud.LitePalSupport): save() writes the model's
// fields as one row of the table LitePal keeps for its class.
package org.litepal.crud;

import org.litepal.LitePal;

public class LitePalSupport {
    long baseObjId;

    public boolean save() {
        baseObjId = LitePal.insert(this);
        return baseObjId != -1;
    }
}
