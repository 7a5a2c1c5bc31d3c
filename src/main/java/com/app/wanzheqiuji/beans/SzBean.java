package com.app.wanzheqiuji.beans;

import java.io.Serializable;

/**
 * Handed to MainActivity.start as an Intent extra, so it must be Serializable.
 */
public class SzBean implements Serializable {
}
