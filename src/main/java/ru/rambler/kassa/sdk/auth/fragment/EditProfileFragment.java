/*
 * Edit screen for the user profile, built on the shared profile page: the user can mark stored
 * cards for removal, replace the avatar from the camera or gallery, and log out. Accepting with
 * marked cards asks StoredCardsPresenter to sync under a progress dialog. Success finishes with
 * ProfileFragment2.RESULT_SYNCED and logout with RESULT_LOGOUT, codes ProfileFragment2 reads back.
 * A single onClick serves both the page's views and the photo dialog's buttons.
 */
package ru.rambler.kassa.sdk.auth.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import java.io.File;
import java.util.List;

import ru.rambler.buyticket.utils.DeepLinks;
import ru.rambler.kassa.sdk.R;
import ru.rambler.kassa.sdk.auth.presenter.StoredCardsPresenter;
import ru.rambler.kassa.sdk.auth.profile.ProfileFragment2;
import ru.rambler.kassa.sdk.auth.view.EditProfileView;
import ru.rambler.kassa.sdk.di.SdkComponentHolder;
import ru.rambler.kassa.sdk.domain.NoConnectionException;
import ru.rambler.kassa.sdk.domain.vo.StoredCard;
import ru.rambler.kassa.sdk.domain.vo.UserWallet;
import ru.rambler.kassa.sdk.ui3.AppUtils;
import ru.rambler.kassa.sdk.ui3.BitmapUtils;
import ru.rambler.kassa.sdk.ui3.ImageUtils;
import ru.rambler.kassa.sdk.ui3.SessionManager;

public class EditProfileFragment extends BaseProfileFragment implements View.OnClickListener, View.OnTouchListener, EditProfileView {

    /**
     * Both injected fields are non-private so EditProfileFragmentMembersInjector can assign them.
     */
    protected StoredCardsPresenter presenter;

    SessionManager userRepository;

    /**
     * File location of the last camera request, read back in onActivityResult for request code 1.
     */
    private Uri photoUri;

    /**
     * Last photo-choice dialog; onActivityResult dismisses it after an OK result.
     */
    private Dialog photoDialog;

    private ProgressDialog progressDialog;

    private EditText usernameInput;

    @Override
    public void onStart() {
        super.onStart();
        presenter.attachView(this);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SdkComponentHolder.getComponent().inject(this);
    }

    @Override
    public void onSyncSuccess() {
        if (!isAdded()) {
            return;
        }

        // Dismissed before finishing; the result code then makes ProfileFragment2 drop its cached
        // user and cards.
        hideSyncProgress();

        final Activity activity = getActivity();
        activity.setResult(ProfileFragment2.RESULT_SYNCED);
        activity.finish();
    }

    @Override
    public void onSyncError(final Throwable error) {
        if (!isAdded()) {
            return;
        }

        hideSyncProgress();
        showErrorDialog(error);
    }

    private void showErrorDialog(Throwable error) {
        // A lost connection shows the exception's own message; any other failure shows a fixed
        // sync-error text.
        String message = error instanceof NoConnectionException
                ? error.getMessage()
                : getString(R.string.profile_edit_sync_error);

        new AlertDialog.Builder(getContext(), R.style.BrendDialogTheme)
                .setMessage(message)
                .setPositiveButton(getString(R.string.title_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Do nothing
                    }
                })
                .create().show();
    }

    @Override
    public void onSyncStarted() {
        showSyncProgress();
    }

    private void showSyncProgress() {
        // Dismisses any earlier dialog first so repeated starts do not stack progress dialogs; the
        // new one is indeterminate and untitled.
        hideSyncProgress();
        progressDialog = ProgressDialog.show(getContext(), null, getString(R.string.profile_edit_sync), true);
        progressDialog.show();
    }

    private void hideSyncProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.detachView();
    }

    @Override
    public List<StoredCard> getStoredCards() {
        // Returns only the cards marked for removal, not all stored cards.
        return cardsView.getCardsToRemove();
    }

    @Override
    public void setData(final UserWallet userWallet) {
        // The base class binds the wallet before the isAdded check; only the card list below needs
        // the fragment attached.
        super.setData(userWallet);

        if (!isAdded()) {
            return;
        }

        cardsView.setCards(userWallet.getCards(), true);
    }

    @Override
    protected void bindUserData() {
        super.bindUserData();
        // Runs after the base binding; when user is null the name field is left as it was.
        if (user != null) {
            usernameInput.setText(AppUtils.getUserDisplayName(user));
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_user_page_edit;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_accept, menu);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView.findViewById(R.id.ivPhotoIcon).setOnClickListener(this);
        // Any touch on the page background hides the keyboard; see onTouch.
        rootView.setOnTouchListener(this);
        rootView.findViewById(R.id.tvLogout).setOnClickListener(this);
        usernameInput = (EditText) rootView.findViewById(R.id.etUsername);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.acceptIcon) {
            onAcceptClicked();
        }

        // The base handler still runs for every item, including the accept icon.
        return super.onOptionsItemSelected(item);
    }

    private void onAcceptClicked() {
        // With nothing marked, the activity finishes without a result, so the caller gets the
        // default RESULT_CANCELED and ProfileFragment2 changes nothing. Otherwise the presenter's
        // sync starts.
        if (cardsView.getCardsToRemove().isEmpty()) {
            getActivity().finish();
        } else {
            presenter.syncStoredCards();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ivPhotoIcon) {
            showPhotoDialog();
        } else if (id == R.id.makePhoto) {
            takePhoto();
        } else if (id == R.id.chooseGallery) {
            // Gallery pick uses request code 2, matched in onActivityResult.
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(intent, 2);
        } else if (id == R.id.tvLogout) {
            confirmLogout();
        }
    }

    private void showPhotoDialog() {
        photoDialog = AppUtils.createAboutDialog(getActivity());
        photoDialog.show();
        // The dialog's two buttons route to this fragment's onClick, which tells them apart by
        // view id.
        photoDialog.findViewById(R.id.makePhoto).setOnClickListener(this);
        photoDialog.findViewById(R.id.chooseGallery).setOnClickListener(this);
    }

    @Override
    public boolean onTouch(final View view, final MotionEvent event) {
        AppUtils.hideKeyboard(view, getContext());
        // Returning false leaves the event unconsumed, so normal touch handling continues.
        return false;
    }

    public void takePhoto() {
        // Every photo goes to the same fixed file in the external storage root, replacing the
        // previous one.
        File photo = new File(Environment.getExternalStorageDirectory(), "picture.jpg");
        photoUri = Uri.fromFile(photo);
        Intent intent = DeepLinks.buildCameraIntent(photo);
        // Request code 1 selects the camera branch in onActivityResult.
        startActivityForResult(intent, 1);
    }

    /**
     * Handles images from gallery (requestCode = 2) and from camera (requestCode = 1)
     * and sets them into user avatar view.
     *
     * @param requestCode        request code.
     * @param resultCode         result code.
     * @param data               activity intent.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Bitmap bitmap = null;
        Uri imageUri = null;
        super.onActivityResult(requestCode, resultCode, data);
        ContentResolver contentResolver = getActivity().getContentResolver();
        // Cancelled picks change nothing and leave the photo dialog open.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    contentResolver.notifyChange(photoUri, null);
                    try {
                        bitmap = MediaStore.Images.Media.getBitmap(contentResolver, photoUri);
                        imageUri = photoUri;
                    } catch (Exception e) {
                        Log.e("Camera", e.toString());
                    }
                    break;

                case 2:
                    Uri selectedImageUri = data.getData();
                    // Resolves the picked content URI to a file path through the DATA column, then
                    // decodes that file.
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};
                    Cursor cursor = contentResolver.query(selectedImageUri, filePathColumn, null, null, null);

                    if (cursor != null) {
                        try {
                            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                            // An empty cursor or a missing column leaves bitmap null.
                            if (cursor.moveToFirst() && columnIndex >= 0) {
                                String picturePath = cursor.getString(columnIndex);

                                bitmap = BitmapFactory.decodeFile(picturePath);
                                if (bitmap != null) {
                                    // imageUri is set only when decoding succeeded, so it always
                                    // matches the bitmap passed on below.
                                    imageUri = Uri.fromFile(new File(picturePath));
                                }
                            }
                        } finally {
                            cursor.close();
                        }
                    }
                    break;
            }

            if (null != bitmap) {
                // Uses the location of the image that was actually read for the rotation.
                bitmap = BitmapUtils.fixRotation(imageUri, bitmap);
                // Draws the rotated bitmap into the base class's avatarView.
                ImageUtils.showBitmap(getActivity(), avatarView, bitmap, false, false);
            }
            // Dismissed for any OK result, whether or not an image was read.
            if (photoDialog != null) {
                photoDialog.dismiss();
            }
        }
    }

    private void confirmLogout() {
        new AlertDialog.Builder(getContext(), R.style.BrendDialogTheme)
                .setMessage(getString(R.string.profile_logout))
                .setPositiveButton(getString(R.string.title_yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Logs out before finishing, so ProfileFragment2 sees the new login state
                        // when it handles RESULT_LOGOUT.
                        userRepository.logout();

                        final Activity activity = getActivity();
                        activity.setResult(ProfileFragment2.RESULT_LOGOUT);
                        activity.finish();
                    }
                })
                .setNegativeButton(getString(R.string.title_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Do nothing
                    }
                })
                .create().show();
    }
}
