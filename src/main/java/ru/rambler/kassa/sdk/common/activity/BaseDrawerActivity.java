/*
 * Base screen for SDK activities that show content beside a navigation drawer, with a toolbar
 * button that opens the drawer and an optional city name in the drawer header. onCreate injects
 * the city repository, locks portrait, inflates the layout and runs setUp. setUp restores the
 * selected menu id, checks that menu item, calls the subclass's selectItem and then fills in the
 * city name. The selected id survives recreation under the saved-state key "extraItemId". The city
 * label is refreshed when the drawer starts opening, when the toolbar button is tapped, or when
 * the city picker returns OK; that last case also re-runs selectItem.
 */
package ru.rambler.kassa.sdk.common.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import ru.rambler.kassa.error.ErrorReporter;
import ru.rambler.kassa.sdk.R;
import ru.rambler.kassa.sdk.BaseActivity;
import ru.rambler.kassa.sdk.SdkGlobals;
import ru.rambler.kassa.sdk.errors.EmptyCityListVariantB;
import ru.rambler.kassa.sdk.di.SdkComponentHolder;
import ru.rambler.kassa.sdk.domain.vo.City;
import ru.rambler.kassa.sdk.geo.citypicker.CitiesActivity;
import ru.rambler.kassa.sdk.geo.location.CityRepository;
import ru.rambler.kassa.sdk.ui3.UiUtils;

public abstract class BaseDrawerActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener {

  /**
   * Package-private so CityStoreInjector in this package can assign it; it stays null until
   * injection in onCreate.
   */
  CityRepository cityStore;

  private DrawerLayout drawerLayout;
  protected FrameLayout container2;
  protected FragmentManager fragmentManager;

  private Toolbar toolbar2;
  private NavigationView navigationView;

  //Активные элементы меню
  private int selectedItemId;
  private int lastItemId;
  private TextView cityNameView;

  /**
   * Bound to the looper of the thread that constructs the activity; onStop removes updateRunnable
   * from it, so a pending reselect is dropped once the activity stops.
   */
  private final Handler handler = new Handler(Looper.myLooper());
  private final Runnable updateRunnable = new Runnable() {
    @Override public void run() {
      selectItem(selectedItemId);
    }
  };

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must run before setUp, because updateCityName reads cityStore.
    SdkComponentHolder.getComponent().inject(this);
    //Запрещаем переворот экрана
    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    setContentView(R.layout.base_drawer_activity);
    setUp(savedInstanceState);
  }

  /**
   * Order matters: selectedItemId must be restored before its menu item is checked, and
   * cityNameView must be found before updateCityName can fill it.
   */
  private void setUp(Bundle savedInstanceState) {
    initViews();
    restoreSelection(savedInstanceState);
    initNavigationMenu();
    initCityName();
    updateCityName();
  }

  private void initViews() {
    container2 = (FrameLayout) findViewById(R.id.container);
    fragmentManager = getSupportFragmentManager();
    drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
    drawerLayout.addDrawerListener(new DrawerStateListener());
    toolbar2 = (Toolbar) findViewById(R.id.toolbar);
    setSupportActionBar(toolbar2);

    int color = R.color.kassa_navigation_menu_icon_color;
    // Tints the drawer icon with the menu icon colour resource before it becomes the toolbar's
    // navigation icon.
    final Drawable unselectedDrawable = UiUtils.tintedIcon(R.drawable.ic_drawer, color, this);

    toolbar2.setNavigationIcon(unselectedDrawable);
    // Tapping the navigation icon first refreshes the city label so the drawer opens with the
    // current city, then hides any soft keyboard the content left open.
    toolbar2.setNavigationOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        updateCityName();
        drawerLayout.openDrawer(GravityCompat.START);
        hideKeyboard();
      }
    });
  }

  private void initCityName() {
    navigationView = (NavigationView) findViewById(R.id.navigation_view);
    // With the city picker disabled, cityNameView stays null and updateCityName does nothing.
    if (SdkGlobals.options.isCityPickerEnabled()) {
      View view = navigationView.getHeaderView(0);
      cityNameView = (TextView) view.findViewById(R.id.tvCityName);
      // The header click is wired only when the header layout really contains the city name view.
      if (cityNameView != null) {
        view.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            // 3254 is the request code that onActivityResult matches; the two values must stay
            // equal.
            startActivityForResult(CitiesActivity.createIntent(BaseDrawerActivity.this), 3254);
          }
        });
      }
    }
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only a successful return from the city picker refreshes the label and re-runs selectItem for
    // the current id, so the subclass can react to the new city.
    if (requestCode == 3254 && resultCode == RESULT_OK) {
      updateCityName();
      selectItem(selectedItemId);
    }
  }

  public void updateCityName() {
    if (cityNameView != null) {
      City city = cityStore.loadSelectedCity();
      //Если город не выбран, сообщаем об ошибке, определяем город и сохраняем его
      if (city == null) {
        ErrorReporter.report(new EmptyCityListVariantB(cityStore.getAllCities()));
        city = SdkGlobals.factory.detectCity();
        cityStore.selectCity(city);
        cityNameView.setText(city.getName());
      } else {
        cityNameView.setText(city.getName());
      }
    }
  }

  private void initNavigationMenu() {
    navigationView = (NavigationView) findViewById(R.id.navigation_view);
    navigationView.setNavigationItemSelectedListener(this);
    //Select either the default item or the last selected item.
    navigationView.getMenu().findItem(selectedItemId).setChecked(true);
    // selectItem is abstract and runs inside super.onCreate, so a subclass's fields assigned later
    // in its own onCreate are not yet set when it is called.
    selectItem(selectedItemId);
  }

  private void restoreSelection(Bundle savedInstanceState) {
    // A fresh start uses the subclass default; a restored bundle gives the id saved by
    // onSaveInstanceState, or 0 if the key is absent.
    if (savedInstanceState == null) {
      selectedItemId = getDefaultItemId();
    } else {
      selectedItemId = savedInstanceState.getInt("extraItemId");
    }
  }

  private void hideKeyboard() {
    View view = getCurrentFocus();
    // Without a focused view there is no window token to hide the keyboard from, so nothing
    // happens.
    if (view != null) {
      InputMethodManager imm = (InputMethodManager)
          getSystemService(Context.INPUT_METHOD_SERVICE);
      imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
  }

  @Override protected void onStop() {
    super.onStop();
    handler.removeCallbacks(updateRunnable);
  }

  @Override public void onBackPressed() {
    //Если откыто меню, то закрываем, иначе выходим из активити
    if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
      drawerLayout.closeDrawer(GravityCompat.START);
    } else {
      super.onBackPressed();
    }
  }

  /**
   * Must name an item of the drawer menu, because initNavigationMenu checks it through findItem on
   * a fresh start.
   */
  public abstract int getDefaultItemId();

  @Override protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // The key must match the one read in restoreSelection.
    outState.putInt("extraItemId", selectedItemId);
  }

  /**
   * Обрабатывает выбор пункта меню с указанным id
   */
  public abstract void selectItem(int itemId);

  public int getSelectedItemId() {
    return selectedItemId;
  }

  public int getLastItemId() {
    return lastItemId;
  }

  /**
   * Refreshes the city label once per opening: the first slide event after a close calls
   * updateCityName and sets opened, and later slide events skip it until onDrawerClosed clears the
   * flag.
   */
  private class DrawerStateListener implements DrawerLayout.DrawerListener {

    private boolean opened;

    @Override public void onDrawerSlide(View drawerView, float slideOffset) {
      if (!opened) {
        updateCityName();
        opened = true;
      }
    }

    @Override public void onDrawerOpened(View drawerView) {
    }

    @Override public void onDrawerClosed(View drawerView) {
      opened = false;
    }

    @Override public void onDrawerStateChanged(int newState) {
    }
  }
}
