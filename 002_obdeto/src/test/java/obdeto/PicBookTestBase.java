package obdeto;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.ellabook.netwrok.http.EllaHttpService;
import com.ellabook.project.base.HttpUserInfo;
import com.ellabook.project.base.storage.SPConstantConfig;
import com.ellamix.network.pay.QrRepository;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import ellax.bookmanager.BookManager;

import stubs.servers.picbook.PicBookServer;

/**
 * Starts the book API / pay replacement on 127.0.0.1 with four books and a signed-in user who owns
 * two of them, and points the app's settings at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class PicBookTestBase {

    static final String USER = "{uid:'u1',ename:'Lily',age:'6',level:'200L',stone:'60',vipRemainDays:0,"
            + "bought:['pb1','pb2'],reads:{pb1:2,pb2:1}}";

    protected PicBookServer server;

    @Before
    public void startServer() throws Exception {
        server = new PicBookServer();
        System.setProperty(EllaHttpService.BASE_URL_PROPERTY, server.baseUrl());
        System.setProperty(QrRepository.BASE_URL_PROPERTY, server.baseUrl());
        server.addBook(book("pb1", "bk1", "Red Apple", "100L", true) + "}");
        server.addBook(book("pb2", "bk2", "Blue Sea", "100L", true) + "}");
        server.addBook(book("pb3", "bk3", "Old Map", "200L", false) + "}");
        server.addBook(book("pb4", "bk4", "Big Bear", "200L", true)
                + ",tags:'Animal,Forest',preImage:['http://127.0.0.1:1/a.png','http://127.0.0.1:1/b.png'],videoUrl:'http://127.0.0.1:1/v.mp4'}");
        server.addUser(USER);
        SPConstantConfig.saveHttpUserInfo(RuntimeEnvironment.getApplication(), new Gson().fromJson(USER, HttpUserInfo.class));
    }

    private static String book(String code, String bookCode, String name, String level, boolean available) {
        return "{picBookCode:'" + code + "',goodsCode:'g" + code + "',bookCode:'" + bookCode + "',goodsName:'" + name
                + "',levelCode:'" + level + "',lexileLevelCode:'" + level + "',available:" + available
                + ",version:'1',goodsPrice:3.5,originalGoodsPrice:'5.00',goodsPriceStone:30,originalGoodsPriceStone:50"
                + ",supportPayType:'STONE,CASH_PAY',pages:4,trialReadPage:2";
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The shelf page of the given type inside the host's PicbookFragmnet, or null before it exists. */
    static <T extends Fragment> T page(FragmentActivity host, Class<T> type) {
        for (Fragment shelf : host.getSupportFragmentManager().getFragments()) {
            for (Fragment f : shelf.getChildFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) {
                    return type.cast(f);
                }
            }
        }
        return null;
    }

    static RecyclerView grid(Fragment page) {
        return page == null ? null : (RecyclerView) page.getView().findViewById(obdeto.picbook.R.id.recyclerView);
    }

    static final String DETAIL = "{bookCode:'bk4',picBookCode:'pb4',goodsCode:'gpb4',bookName:'Big Bear',isBuy:false,"
            + "trialReadPage:2,supportPayType:'STONE,CASH_PAY',originalGoodsPriceStone:50,originalGoodsPrice:'5.00'}";

    static String text(android.app.Activity activity, int id) {
        return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
    }

    /** The item view at position, after laying the list out on a large screen. */
    static View item(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 2000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Puts the book's pages on the device as an installed copy of version 1. */
    static void install(String bookCode, int pages) throws Exception {
        File dir = BookManager.bookDir(bookCode);
        dir.mkdirs();
        for (int i = 1; i <= pages; i++) {
            Files.write(new File(dir, "page" + i + ".txt").toPath(), ("page " + i).getBytes(StandardCharsets.UTF_8));
        }
        Files.write(new File(dir, "version").toPath(), "1".getBytes(StandardCharsets.UTF_8));
    }

    /** Runs the main looper until the condition holds (network answers arrive from other threads). */
    static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not met in time");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
