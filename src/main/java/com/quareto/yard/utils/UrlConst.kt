/*
 * Holds the links of the privacy policy and user agreement pages.
 */
package com.quareto.yard.utils

object UrlConst {
    const val appPrivacy = "https://docs.example/docs/privacy"
    const val ag = "https://docs.example/docs/agreement"
}
