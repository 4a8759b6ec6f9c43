// Stand-in for play-services-wallet (Google Pay, com.google.android.gms.wallet), which no registry serves in a support-library version: a result that AutoResolveHelper can hand back.
package com.google.android.gms.wallet;

import android.content.Intent;

public interface AutoResolvableResult {
    void putIntoIntent(Intent data);
}
