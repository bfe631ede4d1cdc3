/*
 * Launches the app's launcher activity under Robolectric and checks that it resumes showing a
 * ReactRootView for "Sbysis", using Fabric exactly when it is enabled; also checks that each
 * generated resource id resolves back to its own name.
 */
package com.prinovex.sbysis

import androidx.lifecycle.Lifecycle.State.RESUMED
import com.facebook.react.ReactRootView
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint.fabricEnabled
import com.facebook.react.uimanager.common.UIManagerType.FABRIC
import com.facebook.soloader.SoLoader
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

  private val app = RuntimeEnvironment.getApplication()

  @Test
  fun launcherStartsSbysis() {
    // Must come before buildActivity, because setup() drives the activity from onCreate through
    // onResume.
    SoLoader.setInTestMode()
    val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
    val activity = Robolectric.buildActivity(Class.forName(intent.component.className) as Class<MainActivity>, intent)
        .setup().get()
    val root = Shadows.shadowOf(activity).contentView as ReactRootView
    assertEquals(RESUMED, activity.lifecycle.currentState)
    // The cast fails the test if the application is not MainApplication.
    activity.application as MainApplication
    assertEquals("Sbysis", root.jsModuleName)
    assertEquals(fabricEnabled, root.uiManagerType == FABRIC)
  }

  @Test
  fun idsNameTheirResources() {
    for (type in R::class.java.classes) for (id in type.fields)
      // Each static id field, such as string/title, must resolve to
      // "com.prinovex.sbysis:string/title".
      assertEquals("${app.packageName}:${type.simpleName}/${id.name}", app.resources.getResourceName(id.getInt(null)))
  }
}
