// Stand-in for Google UMP: a consent form error.
package com.google.android.ump;

public class FormError {
}
