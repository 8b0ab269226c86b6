// Stand-in for the consent SDK's ConsentStatus, which no registry serves: the user's choice on ads.
package com.google.ads.consent;

public enum ConsentStatus {
    UNKNOWN, NON_PERSONALIZED, PERSONALIZED
}
