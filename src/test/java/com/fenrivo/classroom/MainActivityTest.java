/*
 * Builds MainActivity through a full Robolectric lifecycle, then checks that its bridge's web view
 * loaded the local origin and that the bundled page ships in assets.
 */
package com.fenrivo.classroom;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app as the launcher does. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

  @Test
  public void launchLoadsWebApp() throws Exception {
    MainActivity activity = Robolectric.setupActivity(MainActivity.class);
    assertEquals("https://localhost", activity.getBridge().getWebView().getUrl());
    // AssetManager.open throws IOException for a missing asset, so a missing page fails the test
    // by exception before the null check.
    assertNotNull(activity.getAssets().open("public/index.html"));
  }
}
