// Stand-in for Fragmentation (me.yokeyword.fragmentation.SupportActivity), which Maven Central does not serve.
// The app calls none of its fragment-stack members, so it is the AppCompat activity it is built on.
package me.yokeyword.fragmentation;

import android.support.v7.app.AppCompatActivity;

/**
 * Base activity of the Fragmentation library: an AppCompatActivity.
 */
public class SupportActivity extends AppCompatActivity {
}
