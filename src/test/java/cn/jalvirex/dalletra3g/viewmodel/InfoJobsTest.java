/*
 * Drives the message centre, help and about screens under Robolectric, against a CloudStandIn that
 * is started before each test and stopped after it. Tests seed the cloud when they need data,
 * build the first screen and call a view-model or adapter handler. The next screen is built from
 * the intent read back with getNextStartedActivity, because Robolectric records started activities
 * rather than launching them.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.zendesk.sdk.support.SupportActivity;

import cn.jalvirex.dalletra3g.AppState;
import cn.jalvirex.dalletra3g.account.CloudSupport;
import cn.jalvirex.dalletra3g.binding.ActivityAboutBinding;
import cn.jalvirex.dalletra3g.binding.ActivityMessageCenterBinding;
import cn.jalvirex.dalletra3g.binding.ActivityMessageDisplayBinding;
import cn.jalvirex.dalletra3g.binding.ActivityWebviewBinding;
import cn.jalvirex.dalletra3g.binding.HelpBinding;
import cn.jalvirex.dalletra3g.binding.HelpMainBinding;
import cn.jalvirex.dalletra3g.ui.activity.ActivityAbout;
import cn.jalvirex.dalletra3g.ui.activity.ActivityHelp;
import cn.jalvirex.dalletra3g.ui.activity.ActivityHelpMain;
import cn.jalvirex.dalletra3g.ui.activity.ActivityMessageCenter;
import cn.jalvirex.dalletra3g.ui.activity.ActivityMessageDisplay;
import cn.jalvirex.dalletra3g.ui.activity.ActivityWebView;
import cn.jalvirex.dalletra3g.ui.adapter.MessageCenterAdapter;
import standin.cloud.CloudStandIn;

import static cn.jalvirex.dalletra3g.account.CloudSupport.await;

/** The message centre, the help menu, the about page and its web page. */
@RunWith(RobolectricTestRunner.class)
public class InfoJobsTest {
    /**
     * Assigned by start and stopped by stop; tests add notices and help PDFs to it.
     */
    private CloudStandIn cloud;

    @Before
    public void start() throws Exception {
        cloud = CloudSupport.startCloud();
    }

    @After
    public void stop() {
        cloud.stop();
    }

    /** The message centre lists the cloud's notices; one opens in the message screen. */
    @Test
    public void messageCentre() {
        // The notice is added before the centre is built, so the centre's load lists exactly this
        // one.
        cloud.addMessage(1, "New firmware", "Version 3.1 is out", null);
        ActivityMessageCenter center = Robolectric.buildActivity(ActivityMessageCenter.class).setup().get();
        MessageCenterAdapter adapter = (MessageCenterAdapter)
                CloudSupport.<ActivityMessageCenterBinding>binding(center).messageList.getAdapter();
        // The list fills asynchronously, so the test waits until the adapter holds the single
        // notice before clicking it.
        await(() -> adapter.getData().size() == 1);
        ((MessageItemViewModel) adapter.getData().get(0)).onItemClick(null);
        // The click starts the message display, and its intent carries what the display shows.
        Intent shown = shadowOf(center).getNextStartedActivity();
        ActivityMessageDisplay display = Robolectric.buildActivity(ActivityMessageDisplay.class, shown).setup().get();
        assertEquals("Version 3.1 is out",
                CloudSupport.<ActivityMessageDisplayBinding>binding(display).getViewModel().content.get());
        // The notice's title ends up in the display's title field, and its body in the view
        // model's content.
        assertEquals("New firmware", display.title);
    }

    /** The help menu shows the product introduction (newest PDF from the cloud) and the help centre. */
    @Test
    public void help() {
        // The test only checks that these exact bytes reach the PDF view unchanged.
        byte[] pdf = "%PDF-1.4 introduction v2".getBytes(StandardCharsets.US_ASCII);
        // Published for AppState.getLanguage(), the language the app runs in.
        cloud.publishHelpPdf(AppState.getLanguage(), pdf);
        ActivityHelpMain main = Robolectric.buildActivity(ActivityHelpMain.class).setup().get();
        HelpMainViewModel vm = CloudSupport.<HelpMainBinding>binding(main).getViewModel();
        vm.onHelp1Click(null);
        ActivityHelp help = Robolectric.buildActivity(ActivityHelp.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The fetch is asynchronous. pdf_version in the key-value store reads "1" once it has
        // finished, and only then is the document compared.
        await(() -> "1".equals(AppState.getKeyValueStore().getString("pdf_version")));
        assertArrayEquals(pdf, CloudSupport.<HelpBinding>binding(help).pdfView.getDocument());
        vm.onHelp2Click(null);
        // The second help entry must start SupportActivity, which is checked by the class name of
        // the started intent's component.
        assertEquals(SupportActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** The about page opens the terms of use in the web page screen. */
    @Test
    public void aboutAndTerms() {
        ActivityHelpMain main = Robolectric.buildActivity(ActivityHelpMain.class).setup().get();
        CloudSupport.<HelpMainBinding>binding(main).getViewModel().onHelp3Click(null);
        ActivityAbout about = Robolectric.buildActivity(ActivityAbout.class, shadowOf(main).getNextStartedActivity()).setup().get();
        CloudSupport.<ActivityAboutBinding>binding(about).getViewModel().onAbout(null);
        ActivityWebView web = Robolectric.buildActivity(ActivityWebView.class, shadowOf(about).getNextStartedActivity()).setup().get();
        // The web screen is checked through the last URL its WebView loaded, as recorded by the
        // Robolectric shadow.
        assertEquals("http://www.vendor.example/page/common/footer/productdoc/policy-en.html",
                shadowOf(CloudSupport.<ActivityWebviewBinding>binding(web).webView).getLastLoadedUrl());
    }
}
