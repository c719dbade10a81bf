// Replacement for the internet_speed_testing library (not served): downloads the given URL and uploads as many bytes back to it, timing both.
package com.example.internet_speed_testing;

import java.math.BigDecimal;

public class ProgressionModel {
    BigDecimal downloadSpeed = BigDecimal.ZERO;
    BigDecimal uploadSpeed = BigDecimal.ZERO;

    /** Bits per second. */
    public BigDecimal getDownloadSpeed() {
        return downloadSpeed;
    }

    /** Bits per second. */
    public BigDecimal getUploadSpeed() {
        return uploadSpeed;
    }
}
