/*
 * Robolectric tests for the launcher's home tab and the screens it opens. The file-level helpers
 * are also used by the other test files. Each test gets a freshly started MainActivity in home.
 */
package com.quareto.yard

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quareto.yard.act.CameraActivity
import com.quareto.yard.act.MainActivity
import com.quareto.yard.act.RecAct
import com.quareto.yard.act.WebPage
import com.quareto.yard.ad.AdSdk
import com.quareto.yard.main.HotpotFragment
import com.quareto.yard.model.HJMX
import com.quareto.yard.model.HJWJD
import com.quareto.yard.model.KBXJ
import com.quareto.yard.model.NDRJB
import com.quareto.yard.model.PT
import com.quareto.yard.model.YZ
import com.quareto.yard.widget.Film2Adapter
import com.qmuiteam.qmui.widget.QMUITopBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * setup runs create, start, post-create and resume. Idling then runs the posted work, such as
 * fragment transactions, before the activity is returned.
 */
fun <T : Activity> start(cls: Class<T>, intent: Intent? = null): T =
    Robolectric.buildActivity(cls, intent).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }

/**
 * nextStartedActivity removes the intent it returns, so successive calls see successive launches.
 */
fun Activity.started(): Intent = shadowOf(this).nextStartedActivity

/**
 * The tab button is clicked by its position in the group, then the looper is drained so the
 * fragment switch has happened.
 */
fun MainActivity.tab(index: Int) {
    findViewById<RadioGroup>(R.id.tabs).getChildAt(index).performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/**
 * Searches depth-first: a matching TextView returns itself, a group returns the first match among
 * its children in order, and anything else returns null.
 */
fun View.withText(text: String): View? = when {
    this is TextView && this.text.toString() == text -> this
    this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
    else -> null
}

@RunWith(RobolectricTestRunner::class)
class HomeTest {

    private val home = start(MainActivity::class.java)

    private fun tap(id: Int) = home.findViewById<View>(id).performClick()

    /**
     * The third tile must launch RecAct, which is then started from that intent. Its first row
     * must link to the last entry of HJMX, so the list is expected in reverse order.
     */
    @Test
    fun tileOpensItsListLastEntryFirstAndRankOpensWebPage() {
        tap(R.id.ll_func3)
        val intent = home.started()
        assertEquals(RecAct::class.java.name, intent.component!!.className)
        val rec = start(RecAct::class.java, intent)
        assertEquals("吃的讲究", rec.findViewById<QMUITopBar>(R.id.top_bar).title)
        rec.findViewById<RecyclerView>(R.id.record_list).getChildAt(0).performClick()
        val web = start(WebPage::class.java, rec.started())
        assertEquals(HJMX.last().link, shadowOf(web.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
    }

    @Test
    fun eachRecTypeShowsItsListWithItsAdapter() {
        // Each pair maps a REC_TYPE extra to its expected list. A null sends no extra and is
        // expected to act as type 1, which shows PT.
        listOf(null to PT, 2 to YZ, 3 to HJMX, 4 to NDRJB, 5 to HJWJD(), 9 to KBXJ).forEach { (type, list) ->
            val rec = start(RecAct::class.java, Intent().apply { type?.let { putExtra(RecAct.REC_TYPE, it) } })
            val rv = rec.findViewById<RecyclerView>(R.id.record_list)
            // Types 1 to 3 must use Film2Adapter, and the higher types must not.
            assertEquals((type ?: 1) <= 3, rv.adapter is Film2Adapter)
            rv.getChildAt(0).performClick()
            assertEquals(list.last().link, rec.started().getStringExtra("data:link"))
        }
    }

    @Test
    fun helpImageOpensWebPage() {
        tap(R.id.iv_func5)
        assertEquals("https://wiki.example/docs/doccnm3pjqNNfbcTIHW0BXWRvGd", home.started().getStringExtra("data:link"))
    }

    @Test
    fun cameraOpensWhenGrantedElseDialogLeadsToSettings() {
        shadowOf(home.application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
        tap(R.id.btn_camera)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(CameraActivity::class.java.name, home.started().component!!.className)

        shadowOf(home.application).denyPermissions(Manifest.permission.CAMERA)
        tap(R.id.btn_camera)
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, home.started().action)
        val asked = shadowOf(home).lastRequestedPermission
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        shadowOf(Looper.getMainLooper()).idle()
        val settings = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:com.quareto.yard"))
        // This makes the package manager report an activity that resolves the settings intent.
        shadowOf(home.packageManager).addResolveInfoForIntent(settings, ResolveInfo())
        ShadowDialog.getLatestDialog().window!!.decorView.withText("确定")!!.performClick()
        val opened = home.started()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, opened.action)
        assertEquals("package:com.quareto.yard", opened.dataString)
    }

    @Test
    fun rewardShowsOnceAndOnlyWhileAdsAreOpen() {
        val hotpot = home.supportFragmentManager.fragments[0] as HotpotFragment
        tap(R.id.btn_camera)
        assertEquals(0, hotpot.cnt)
        AdSdk.getInstance().adOpen = true
        try {
            repeat(2) { tap(R.id.btn_camera) }
        } finally {
            AdSdk.getInstance().adOpen = false
        }
        assertEquals(1, hotpot.cnt)
    }

    @Test
    fun cameraActivityShowsTakenPicture() {
        // Starting the activity must request ACTION_IMAGE_CAPTURE. A result whose data extra is a
        // bitmap must put that very bitmap object into the image view.
        val camera = start(CameraActivity::class.java)
        val asked = shadowOf(camera).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, asked.intent.action)
        val photo = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        shadowOf(camera).receiveResult(asked.intent, Activity.RESULT_OK, Intent().putExtra("data", photo))
        assertSame(photo, (camera.findViewById<ImageView>(R.id.iv_photo).drawable as BitmapDrawable).bitmap)
    }
}
