/*
 * Checks the mall's industry filter. After the mall's list has rows, tapping the 行业 label opens a
 * grid of industries. Tapping the 房地产 cell must leave only that industry's templates: the lease
 * contract stays and the labour contract goes. The label must then show the chosen industry.
 */
package com.example.module_home.activity;

import static com.example.module_home.fragment.HomeFragmentTest.await;
import static com.example.module_home.fragment.HomeFragmentTest.loggedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.module_home.R;
import com.example.module_home.fragment.HomeFragmentTest;
import com.galmera.signature.ui.StartPath;

import me.goldze.mvvmhabit.base.BaseApplication;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import stubs.server.SignServer;

/** H8: the mall's 行业 filter opens the industries; picking one lists that industry's templates. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class TemplateMallIndustryTest {
    static {
        SignServer.shared();
    }

    @Before
    public void freshClient() throws Exception {
        HomeFragmentTest.freshSingletons();
    }

    @Test
    public void theIndustryFilterListsThatIndustrysTemplates() throws Exception {
        loggedIn();
        TemplateMallActivity mall = Robolectric.buildActivity(TemplateMallActivity.class).setup().get();
        RecyclerView list = mall.findViewById(R.id.mallList);
        // Waits for the unfiltered list first, so the later absence of 劳动合同（通用版） shows that the
        // filter removed it rather than that nothing had loaded yet.
        await(() -> list.getChildCount() >= 2);
        TextView industry = StartPath.withText(mall, mall.getString(R.string.str_home_mall_industry));
        assertNotNull(industry);
        industry.performClick();
        // The industry grid is filled asynchronously, so this waits for the 房地产 entry to appear.
        await(() -> StartPath.withText(mall, "房地产") != null);
        // the industry's cell in the grid
        ((View) StartPath.withText(mall, "房地产").getParent()).performClick();
        // the list is emptied before the industry's templates come
        await(() -> StartPath.withText(mall, "房屋租赁合同") != null && StartPath.withText(mall, "劳动合同（通用版）") == null);
        assertNotNull(StartPath.withText(mall, "房屋租赁合同"));
        assertNull(StartPath.withText(mall, "劳动合同（通用版）"));
        // The same TextView that was found by its 行业 string now reads the chosen industry.
        assertEquals("房地产", industry.getText().toString());
    }
}
