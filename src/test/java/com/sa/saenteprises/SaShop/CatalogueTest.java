/*
 * Robolectric tests that drive the shop's catalogue against a local member service seeded from a
 * text file: the home hub, category and sub-category screens, the product list with its sort menu
 * and brand filter, and search. Each test launches a screen, waits on the looper until an
 * asynchronous reply has filled a view, and then reads texts or follows the intent a tap started.
 * The three static helpers only select a bottom tab, wait for a list's adapter, or pick a
 * sort-menu entry. They are shared by every test here.
 */
package com.sa.saenteprises.SaShop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupMenu;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sa.saenteprises.Activity.MainActivity;
import com.sa.saenteprises.SaShop.ShopActivity.ProductListActivity;
import com.sa.saenteprises.SaShop.ShopActivity.SubCategoryActivity;
import com.sa.saenteprises.Utils.SessionPrefs;
import com.sa.saenterprises.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import stubserver.MemberServiceStub;

@RunWith(RobolectricTestRunner.class)
public class CatalogueTest extends ShopTest {

    /**
     * Category names in the order both the home strip and the category grid are expected to show
     * them. Index 1, "Personal Care", is the row tapped in the sub-category test.
     */
    static final List<String> CATEGORIES = List.of("Grocery", "Personal Care", "Home Care", "Offers");

    /** The hub with one bottom tab chosen, once its fragment's view is there. */
    static MainActivity tab(int item, int view) {
        // The hub always starts on its home page, so the tab is switched after launch.
        MainActivity main = launch(MainActivity.class);
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(item);
        // The tab's fragment view can appear some time after the selection, so this polls rather
        // than reading it at once.
        idleUntil(() -> main.findViewById(view) != null);
        return main;
    }

    /** The list once the reply has given it its adapter. */
    static RecyclerView loaded(Activity screen, int id) {
        RecyclerView list = screen.findViewById(id);
        // The adapter is only attached once the service reply arrives, so reading rows earlier
        // would find none.
        idleUntil(() -> list.getAdapter() != null);
        return list;
    }

    /** Picks an entry of the sort menu, as a tap on it does. */
    static void sortBy(ProductListActivity screen, int item) {
        screen.findViewById(R.id.filter).performClick();
        // The popup is not laid out as tappable views, so its click listener is called directly
        // with the menu item, just as a real tap would.
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(item));
    }

    @Test
    public void homeShowsCategoriesFourProductsAnAdvancingBannerAndViewAllOpensAllProducts() throws Exception {
        MainActivity main = launch(MainActivity.class);
        RecyclerView categories = loaded(main, R.id.main_categorylist);
        RecyclerView products = loaded(main, R.id.rv_cat1);
        assertEquals(CATEGORIES, texts(categories, R.id.main_catname));
        assertEquals(List.of("Basmati Rice 5 kg", "Toor Dal 1 kg", "Green Tea 100 Bags", "Instant Coffee 200 g"),
                texts(products, R.id.product_name));
        ViewPager banner = main.findViewById(R.id.slide_pager);
        // Five banner pages are expected from the seed data.
        assertEquals(5, banner.getAdapter().getCount());
        // The banner advances by itself, so leaving page 0 shows that its timer runs.
        idleUntil(() -> banner.getCurrentItem() > 0);
        for (int id : new int[] {R.id.img1, R.id.slider1, R.id.slider4}) { // the fixed pictures
            ImageView picture = main.findViewById(id);
            idleUntil(() -> picture.getDrawable() != null);
        }
        // "View all" opens the product list with the "allproduct" key rather than a category id.
        main.findViewById(R.id.cat_view).performClick();
        Intent all = nextStarted();
        assertEquals(ProductListActivity.class.getName(), all.getComponent().getClassName());
        assertEquals("allproduct", all.getStringExtra("Product_ID"));
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.btm_nav_category);
        // Once the category tab replaces home, the banner's page must stay where it is.
        int shown = banner.getCurrentItem(); // the home page is gone: its banner turns no more
        // The looper is idled for 6.5 seconds of real time, so any timer still running would move
        // the banner before the assertion below.
        long end = System.currentTimeMillis() + 6500;
        idleUntil(() -> System.currentTimeMillis() > end);
        assertEquals(shown, banner.getCurrentItem());
    }

    @Test
    public void categoryTapOpensItsSubCategoriesAndASubCategoryTapItsProducts() throws Exception {
        MainActivity main = tab(R.id.btm_nav_category, R.id.rv_cat);
        RecyclerView grid = loaded(main, R.id.rv_cat);
        assertEquals(CATEGORIES, texts(grid, R.id.main_catname));
        // Row 1 is "Personal Care", which the sub-category title must then show.
        row(grid, 1).findViewById(R.id.main_catimg).performClick();
        SubCategoryActivity sub = (SubCategoryActivity) follow();
        RecyclerView cards = loaded(sub, R.id.subcat_recycler);
        assertEquals("Personal Care", text(sub, R.id.SubCat_name));
        assertEquals(List.of("Hair Care", "Skin Care"), texts(cards, R.id.catname));
        // Row 1 of the sub-categories is "Skin Care", whose two products are listed next.
        row(cards, 1).findViewById(R.id.Cat_card).performClick();
        ProductListActivity list = (ProductListActivity) follow();
        assertEquals("Skin Care", text(list, R.id.plistname));
        assertEquals(List.of("Aloe Face Wash 150 ml", "Neem Soap Pack of 4"),
                texts(loaded(list, R.id.productList), R.id.product_name));
    }

    @Test
    public void noCategoriesAndACategoryWithoutSubCategoriesSayNoneFound() throws Exception {
        // The running service is swapped for one seeded from an edited copy of the data, so that
        // later screens see the reduced catalogue.
        server.stop();
        Path seed = Files.createTempFile("seed-data", ".txt");
        Files.writeString(seed, Files.readString(Paths.get("stubs", "seed-data.txt"))
                .replaceAll("(?m)^\\d\t.*\thttp://images.example/categories/.*\n", ""));
        server = MemberServiceStub.start(seed);
        MainActivity main = tab(R.id.btm_nav_category, R.id.rv_cat);
        idleUntil(() -> ShadowToast.showedToast("No Category Found"));

        // With no category rows to tap, the sub-category screen is started directly with the
        // extras a category tap would put in.
        Intent intent = new Intent(main.getApplicationContext(), SubCategoryActivity.class);
        intent.putExtra("Product_ID", 4); // as CategoryAdapter opens it: the category id as an int
        intent.putExtra("SubCatname", "Offers");
        SubCategoryActivity offers = launch(SubCategoryActivity.class, intent);
        idleUntil(() -> offers.findViewById(R.id.nosubcatfound).getVisibility() == View.VISIBLE);
    }

    @Test
    public void productListSortsByNameAndPriceAndItsIconsOpenCartAndWishlist() throws Exception {
        ProductListActivity list = open(ProductListActivity.class, "allproduct", null);
        RecyclerView products = loaded(list, R.id.productList);
        // The "allproduct" key gives the fixed title "Our Products".
        assertEquals("Our Products", text(list, R.id.plistname));
        sortBy(list, R.id.sort_alphabet);
        // All seven products in alphabetical order.
        assertEquals(List.of("Aloe Face Wash 150 ml", "Basmati Rice 5 kg", "Green Tea 100 Bags", "Herbal Shampoo 400 ml",
                "Instant Coffee 200 g", "Neem Soap Pack of 4", "Toor Dal 1 kg"), texts(products, R.id.product_name));
        sortBy(list, R.id.sort_prize);
        // Sorting by price does not sort at once; it shows the panel where the direction is
        // chosen, and choosing one hides it again.
        assertEquals(View.VISIBLE, list.findViewById(R.id.filterLayout).getVisibility());
        list.findViewById(R.id.lowToHigh).performClick();
        assertEquals(View.GONE, list.findViewById(R.id.filterLayout).getVisibility());
        // The seven prices rise from 120.00 to 450.00.
        assertEquals(List.of("र 120.00", "र 140.00", "र 180.00", "र 230.00", "र 280.00", "र 399.00", "र 450.00"),
                texts(products, R.id.product_price));
        sortBy(list, R.id.sort_prize);
        list.findViewById(R.id.highToLow).performClick();
        // High to low puts the dearest product, the 450.00 rice, first.
        assertEquals("Basmati Rice 5 kg", texts(products, R.id.product_name).get(0));
        // No cart rows were added in this test, so the badge shows 0.
        assertEquals("0", text(list, R.id.badge_cart));
        list.findViewById(R.id.cartlayout).performClick();
        assertEquals("com.sa.saenteprises.SaShop.ShopActivity.CartListShop", nextStarted().getComponent().getClassName());
        list.findViewById(R.id.wishlist_layout).performClick();
        assertEquals("com.sa.saenteprises.SaShop.ShopActivity.WishlistShop", nextStarted().getComponent().getClassName());
    }

    @Test
    public void anEmptySubCategoryAndAnUnreachableServiceShowTheNoFoundPicture() {
        // Sub-category 31 exists but has no products, so the list reports "No Product Found" and
        // shows the picture.
        ProductListActivity empty = open(ProductListActivity.class, "31", "Cleaning");
        idleUntil(() -> "No Product Found".equals(toast()));
        assertEquals(View.VISIBLE, empty.findViewById(R.id.nofoundimage).getVisibility());
        // With the service stopped the failed call still leaves an attached, empty adapter, so the
        // list is not left without one.
        server.stop();
        ProductListActivity offline = open(ProductListActivity.class, "11", "Staples");
        idleUntil(() -> offline.findViewById(R.id.nofoundimage).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) offline.findViewById(R.id.productList)).getAdapter().getItemCount());
    }

    @Test
    public void aBrandOfTheSubCategoryReloadsTheListWithItsProductsAndHidesTheFilter() {
        ProductListActivity list = open(ProductListActivity.class, "11", "Staples");
        RecyclerView products = loaded(list, R.id.productList);
        RecyclerView brands = loaded(list, R.id.rv_brand);
        assertEquals(List.of("DailyHarvest", "FarmFresh"), texts(brands, R.id.brand_name));
        // Opening a sub-category's list stores its id in the session prefs.
        assertEquals("11", SessionPrefs.getSubCatId());
        // The price panel is opened first so the test can check that a brand tap hides it.
        sortBy(list, R.id.sort_prize);
        row(brands, 1).findViewById(R.id.brand_name).performClick();
        assertEquals(View.GONE, list.findViewById(R.id.filterLayout).getVisibility());
        // The brand reload is asynchronous; brand row 1, "FarmFresh", has one product in this
        // sub-category.
        idleUntil(() -> products.getAdapter().getItemCount() == 1);
        assertEquals(List.of("Toor Dal 1 kg"), texts(products, R.id.product_name));
    }

    @Test
    public void aBrandOfAllProductsReloadsTheListWithItsProductsOfEveryCategory() {
        ProductListActivity list = open(ProductListActivity.class, "allproduct", null);
        RecyclerView products = loaded(list, R.id.productList);
        RecyclerView brands = loaded(list, R.id.rv_brand);
        // Without a sub-category, all five brands are offered instead of the two of "Staples".
        assertEquals(5, brands.getAdapter().getItemCount());
        row(brands, 0).findViewById(R.id.brand_name).performClick();
        // Brand row 0 yields two products from different categories, so the brand filter is not
        // limited to one category.
        idleUntil(() -> products.getAdapter().getItemCount() == 2);
        assertEquals(List.of("Basmati Rice 5 kg", "Green Tea 100 Bags"), texts(products, R.id.product_name));
    }

    @Test
    public void searchFiltersFromTheThirdCharacterAndARowOpensTheProduct() {
        MainActivity main = tab(R.id.btm_nav_search, R.id.lv_search);
        ListView results = main.findViewById(R.id.lv_search);
        SearchView search = main.findViewById(R.id.search_products);
        idleUntil(() -> results.getAdapter() != null);
        // Two characters leave the results hidden. Filtering starts at the third character.
        search.setQuery("Te", false);
        assertEquals(View.INVISIBLE, results.getVisibility());
        search.setQuery("Tea", false);
        idleUntil(() -> results.getAdapter().getCount() == 1);
        assertEquals(View.VISIBLE, results.getVisibility());
        // Row 0 is built from the adapter and its name clicked. Its product id, "103", must go to
        // the next screen.
        results.getAdapter().getView(0, null, results).findViewById(R.id.producname).performClick();
        assertEquals("103", nextStarted().getStringExtra("Product_ID"));
    }
}
