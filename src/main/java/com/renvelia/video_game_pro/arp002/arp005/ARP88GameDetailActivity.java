/*
 * Shows one game, lets the user download it, play it, mark it favorite and open its links, and may
 * show a banner ad. onCreate reads the game id, loads the game LiveData and, for each new game
 * uid, binds the details and builds a download request whose stored state chooses between the play
 * button and the progress button. The progress button's state listener starts, pauses, resumes and
 * retries that request on the default Fetch instance; starting without a link first asks the view
 * model to build one. Download changes return through onChanged, which ignores other ids and
 * events after onDestroy. The observer is attached in onResume and startDownload and removed in
 * onPause.
 */
package com.renvelia.video_game_pro.arp002.arp005;

import com.tonyodev.fetch2.Fetch;

import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.MenuIds;
import app.resources.StringIds;
import app.resources.ViewIds;

import app.binding.DetailBindingBase;

import logging.Logger;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.renvelia.video_game_pro.arp002.arp001.MyBaseActivty;
import com.renvelia.video_game_pro.arp003.CommonUtils;
import com.renvelia.video_game_pro.arp004.arp001.ProgressButton;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkUtils;
import com.bumptech.glide.Glide;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.FetchConfiguration;
import com.tonyodev.fetch2.HttpUrlConnectionDownloader;
import com.tonyodev.fetch2.Request;
import com.tonyodev.fetch2.Status;
import com.tonyodev.fetch2core.Downloader;
import com.tonyodev.fetch2core.FetchObserver;
import com.tonyodev.fetch2core.Func;
import com.tonyodev.fetch2core.Func2;
import com.tonyodev.fetch2core.Reason;

import unnamed.BoxArtLoader;
import unnamed.DialogUtils;
import unnamed.EmulatorLauncher;
import unnamed.HostConfig;
import unnamed.RomEntry;

/**
 * Detail screen for one game. It tracks a single Fetch download through the held request and
 * receives its changes as a FetchObserver.
 */
public class ARP88GameDetailActivity extends MyBaseActivty implements FetchObserver, View.OnClickListener {

    /**
     * Assigned only after the game id passes its check in onCreate.
     */
    public DetailBindingBase binding;
    public GameDetailViewModel viewModel;
    /**
     * Null until the game has a fetch link. Its id keys the observer and every pause, resume and
     * retry call, and the enqueue success callback replaces it with the Request Fetch returns.
     */
    public Request request;
    /**
     * Set in onDestroy so download callbacks that arrive afterwards no longer touch the views.
     */
    public boolean destroyed = false;
    /**
     * Counts failed ad loads so reloading stops after two attempts; reset in each onCreate.
     */
    public int adRetryCount = 0;
    /**
     * Stays null unless the ad branch in onCreate runs, which is why onDestroy checks it.
     */
    private MaxAdView adView;

    @Override
    public void onChanged(Object o, Reason reason) {
        handleDownloadChanged((Download) o, reason);
    }

    /**
     * Removes before attaching so the many callers (onResume, startDownload, the button's resume
     * and retry) never register this activity twice for the same id. Does nothing while request is
     * null.
     */
    public final void observeFetch() {
        if (hasRequest()) {
            Fetch.Impl.getDefaultInstance().removeFetchObserversForDownload(request.getId(), this);
            Fetch.Impl.getDefaultInstance().attachFetchObserversForDownload(request.getId(), this);
        }
    }

    public void handleDownloadChanged(Download download, Reason reason) {
        // Three guards: the activity is alive, a request exists, and the ids match. With a request
        // id of 42, an event for download 17 is dropped.
        if (!destroyed && hasRequest() && request.getId() == download.getId()) {
            Logger.verbose("xxxxx FetchObserver onChanged download.getStatus() = " + download.getStatus());
            // A completed download swaps the progress button for the play button; any other status
            // is handed to the progress button to draw.
            if (download.getStatus() == Status.COMPLETED) {
                showDownloadState(true);
                Logger.debug("GameDetailActivity FetchListener onCompleted");
            } else {
                binding.progressButton.updateFromDownload(download);
            }
        }
    }

    /**
     * Opens the box art in a full-screen dialog; Glide fills the image, and a tap anywhere on it
     * closes the dialog.
     */
    public final void showFullscreenImage(final String boxArtUrl) {
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView imageView = new ImageView(this);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        Glide.with(this).load(boxArtUrl).into(imageView);
        dialog.setContentView(imageView);
        dialog.show();
    }

    /**
     * With a fetch link, builds the request and asks Fetch for the stored download with that id;
     * the callback may receive null when none exists. A completed download shows the play button.
     * Otherwise the progress button is shown, the download is restarted when HostConfig asks for
     * it, and the button draws the download state, or null. Without a link, the button is reset
     * with null and request is left as it was.
     */
    public final void initRequest(RomEntry game) {
        if (HostConfig.hasFetchLink(game)) {
            request = HostConfig.createRequest(game);
            Fetch.Impl.getDefaultInstance().getDownload(request.getId(), new Func2() {
                @Override
                public void call(Object o) {
                    Download download = (Download) o;
                    Logger.verbose("xxxxx initRequest Download result ");
                    if (download != null && download.getStatus() == Status.COMPLETED) {
                        showDownloadState(true);
                    } else {
                        showDownloadState(false);
                        if (HostConfig.isNeedAutoRestart(download)) {
                            Logger.verbose("xxxxx initRequest isNeedAutoRestart ");
                            startDownload();
                        }
                        binding.progressButton.updateFromDownload(download);
                    }
                }
            });
        } else {
            binding.progressButton.updateFromDownload(null);
            showDownloadState(false);
        }
    }

    public final void showDownloadState(boolean downloaded) {
        // Exactly one of the two is visible; INVISIBLE keeps the hidden one's layout space, so the
        // layout does not shift on the switch.
        binding.playFab.setVisibility(downloaded ? View.VISIBLE : View.INVISIBLE);
        binding.progressButton.setVisibility(downloaded ? View.INVISIBLE : View.VISIBLE);
    }

    public final boolean hasRequest() {
        return request != null;
    }

    /**
     * True when the view model, its LiveData or the loaded value is null; callers check it before
     * reading the game.
     */
    public final boolean isGameMissing() {
        return viewModel == null || viewModel.game == null || viewModel.game.getValue() == null;
    }

    /**
     * Attaches the observer before enqueueing so the first status changes of the new download
     * reach handleDownloadChanged.
     */
    public final void startDownload() {
        observeFetch();
        if (hasRequest()) {
            // Enqueues through a Fetch instance built here: a parallel HttpUrlConnection
            // downloader, at most 6 downloads at once, up to 14 automatic retries, and retry when
            // the network returns.
            Fetch.Impl.getInstance(new FetchConfiguration.Builder(this)
                            .enableRetryOnNetworkGain(true)
                            .setDownloadConcurrentLimit(6)
                            .setAutoRetryMaxAttempts(14)
                            .setHttpDownloader(new HttpUrlConnectionDownloader(Downloader.FileDownloaderType.PARALLEL))
                            .build())
                    .enqueue(request, new Func() {
                        @Override
                        public void call(Object o) {
                            Logger.verbose("xxxxx startEnqueue Request result");
                            // The Request returned by Fetch replaces the held one, so later pause,
                            // resume and retry calls use it.
                            request = (Request) o;
                        }
                    }, new Func() {
                        @Override
                        public void call(Object o) {
                            com.tonyodev.fetch2.Error error = (com.tonyodev.fetch2.Error) o;
                            Logger.verbose("xxxxx startEnqueue Error result");
                            // Only a missing file gets a message for the user; every other error
                            // is only logged.
                            if (error == com.tonyodev.fetch2.Error.FILE_NOT_FOUND) {
                                DialogUtils.showToast(ARP88GameDetailActivity.this, StringIds.file_not_found);
                            }
                            Logger.debug("GameDetailActivity Error: %1$s", error.toString());
                        }
                    });
        }
    }

    public final void updateFavoriteIcon() {
        // Selected icon only when the game is loaded and marked favorite; before the game arrives
        // the normal icon is shown. Any throwable leaves the icon as it was.
        try {
            binding.favoriteFab.setImageResource(!isGameMissing() && viewModel.game.getValue().isFavorite() ? DrawableIds.ic_favorite_selected : DrawableIds.ic_favorite_normal);
        } catch (Exception | Error ignored) {
        }
    }

    /**
     * Returns early, changing nothing, when the game is not loaded or its system is empty. Called
     * from onResume and from the game observer when a new uid arrives.
     */
    public final void bindGameDetails() {
        if (isGameMissing())
            return;
        final String system = viewModel.game.getValue().getSystem();
        if (TextUtils.isEmpty(system)) {
            return;
        }
        setTitle(viewModel.game.getValue().getTitle());
        final String top100Path = EmulatorLauncher.getTop100Path(system);
        // The system link label appears only when the system has a non-empty path; its text names
        // the console.
        if (TextUtils.isEmpty(top100Path)) {
            binding.labelText.setVisibility(View.GONE);
        } else {
            binding.labelText.setVisibility(View.VISIBLE);
            binding.labelText.setText(getString(StringIds.system_link_format, getString(EmulatorLauncher.getConsoleTitleResId(system))));
            binding.labelText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!isGameMissing())
                        CommonUtils.openLink(ARP88GameDetailActivity.this, "https://www.gorser.com/" + top100Path);
                }
            });
        }

        // Re-read on every call, so each resume shows the current purchase state on the top layout
        // and the button handlers.
        boolean noAdsPurchased = EmulatorLauncher.isPurchased(this);
        binding.topLayout.setVisibility(noAdsPurchased ? View.GONE : View.VISIBLE);
        binding.topLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EmulatorLauncher.openBillingActivity(view.getContext());
            }
        });
        // The checks run in order, so a system in both sets always gets the tip dialog. For
        // example, a multi-file system without a purchase gets the purchase prompt, while the same
        // system after a purchase falls to the last branch and can download.
        if (EmulatorLauncher.NO_AD_CONSOLES.contains(system)) {
            binding.progressButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DialogUtils.showBlogTipDialog(ARP88GameDetailActivity.this);
                }
            });
        } else if (!noAdsPurchased && EmulatorLauncher.MULTI_FILE_CONSOLES.contains(system)) {
            binding.progressButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DialogUtils.showAlertDialog(ARP88GameDetailActivity.this, StringIds.purchase, StringIds.purchase_required,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    EmulatorLauncher.openBillingActivity(view.getContext());
                                }
                            });
                }
            });
        } else {
            // The button becomes its own click listener; its state listener set in onCreate then
            // drives the download.
            binding.progressButton.setActivity(this);
            binding.progressButton.setOnClickListener(binding.progressButton);
        }
    }

    /**
     * Dispatches by view id: the header text and first action button open the game's source link,
     * the cover image and second action button show the box art full screen, the play button
     * launches the game, and the favorite button toggles the favorite.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == binding.favoriteFab.getId()) {
            viewModel.toggleFavorite();
        } else if ((id == binding.headerText.getId() || id == binding.actionButton1.getId())) {
            if (!isGameMissing()) {
                String newFetch = viewModel.game.getValue().getSourceUrl();
                CommonUtils.openLink(this, newFetch);
            }
        } else if (id == binding.playFab.getId()) {
            // The play button is visible only after showDownloadState(true), that is, once the
            // download has completed.
            EmulatorLauncher.launchGame(this, viewModel.game.getValue());
        } else if (id == binding.coverImage.getId() || id == binding.actionButton2.getId()) {
            if (isGameMissing())
                return;
            // Any throwable while building the box art address or showing the dialog is ignored,
            // so a tap then does nothing.
            try {
                String boxArtUrl = BoxArtLoader.getBoxArtUrl(viewModel.game.getValue().getBoxArtName(), viewModel.game.getValue().getTitle(), viewModel.game.getValue().getSystem());
                showFullscreenImage(boxArtUrl);
            } catch (Exception | Error ignored) {
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reset in case the flag was left set from an earlier run.
        destroyed = false;
        // A missing extra defaults to -1, which has no game.
        long gameId = getIntent().getLongExtra("EXTRA_GAME_UID", -1);
        // Ids below 1 end the screen before any view is set up, so binding stays null.
        if (gameId < 1) {
            finish();
            return;
        }
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_game_detail);
        // Gives the layout a lifecycle owner so its bound LiveData values follow this activity.
        binding.setLifecycleOwner(this);
        binding.headerText.setOnClickListener(this);
        binding.playFab.setOnClickListener(this);
        binding.favoriteFab.setOnClickListener(this);
        binding.actionButton1.setOnClickListener(this);
        binding.actionButton2.setOnClickListener(this);
        binding.coverImage.setOnClickListener(this);
        viewModel = new ViewModelProvider(this).get(GameDetailViewModel.class);
        // Must come before the game observer below, because loadGame is what assigns the LiveData
        // that observer uses.
        viewModel.loadGame(gameId);
        setupToolbar(true);

        binding.progressButton.setStateChangeListener(new ProgressButton.StateListener() {
            @Override
            public void onStart() {
                // With a stored link, the download starts at once. Otherwise the view model builds
                // and saves a link off the main thread, and the download starts only if the link
                // it returns is non-empty.
                if (HostConfig.hasFetchLink(viewModel.game.getValue())) {
                    Logger.verbose("xxxxx onDownloading 1");
                    startDownload();
                } else {
                    viewModel.fetchLink(new GameDetailViewModel.LinkCallback() {
                        @Override
                        public void onLink(String link) {
                            if (!TextUtils.isEmpty(link)) {
                                RomEntry game = viewModel.game.getValue();
                                // The link is set on the in-memory game so that createRequest can
                                // build the request from it.
                                game.setFetchLink(link);
                                request = HostConfig.createRequest(game);
                                Logger.verbose("xxxxx onDownloading onAction");
                                startDownload();
                            }
                        }
                    });
                }
            }

            // Pause, resume and retry do nothing until a request exists; resume and retry first
            // re-attach the observer so that they report the change.
            @Override
            public void onPause() {
                if (hasRequest()) {
                    Fetch.Impl.getDefaultInstance().pause(request.getId());
                }
            }

            @Override
            public void onResume() {
                observeFetch();
                if (hasRequest()) {
                    Fetch.Impl.getDefaultInstance().resume(request.getId());
                }
            }

            @Override
            public void onRetry() {
                observeFetch();
                if (hasRequest()) {
                    Fetch.Impl.getDefaultInstance().retry(request.getId());
                }
            }

            @Override
            public void onComplete() {}
        });
        viewModel.game.observe(this, new Observer<RomEntry>() {
            @Override
            public void onChanged(RomEntry game) {
                Logger.verbose("xxxxx onCreate onChanged ");
                // Details are bound and the request is rebuilt only for a new uid. When the same
                // game is updated, for example by a favorite toggle, only the model and icon are
                // refreshed and the download is not queried again.
                if (binding.getModel() == null || game.getUid() != binding.getModel().getUid()) {
                    bindGameDetails();
                    initRequest(game);
                }
                binding.setModel(game);
                updateFavoriteIcon();
            }
        });
        // Runs before the game has loaded, so this first call shows the normal icon.
        updateFavoriteIcon();
        adRetryCount = 0;
        binding.frameLayout.setVisibility(View.GONE);
        // The ad is requested only when the game has no purchase and the SDK reports it is
        // initialized; its frame stays hidden until a load succeeds.
        if (!EmulatorLauncher.isPurchased(this) && AppLovinSdk.getInstance(this).isInitialized()) {
            try {
                adView = new MaxAdView("YOUR_MREC_AD_UNIT_ID", MaxAdFormat.MREC);
                adView.setListener(new MaxAdViewAdListener() {
                    @Override
                    public void onAdLoaded(MaxAd ad) {
                        binding.frameLayout.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAdLoadFailed(String adUnitId, MaxError error) {
                        // retry loading at most twice
                        runOnUiThread(() -> {
                            // With the counter starting at 0, the first and second failures each
                            // reload; the third raises it to 3 without reloading, and nothing
                            // loads after that.
                            if (adRetryCount < 2) {
                                try {
                                    adView.loadAd();
                                } catch (Exception | Error ignored) {
                                }
                            }
                            adRetryCount++;
                        });
                    }

                    @Override
                    public void onAdDisplayed(MaxAd ad) {
                    }

                    @Override
                    public void onAdHidden(MaxAd ad) {
                    }

                    @Override
                    public void onAdClicked(MaxAd ad) {
                    }

                    @Override
                    public void onAdExpanded(MaxAd ad) {
                    }

                    @Override
                    public void onAdCollapsed(MaxAd ad) {
                    }

                    @Override
                    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                    }
                });
                // Sized as a 300 by 250 dp rectangle, converted to pixels for this screen's
                // density.
                int widthPx = AppLovinSdkUtils.dpToPx(this, 300);
                int heightPx = AppLovinSdkUtils.dpToPx(this, 250);
                adView.setLayoutParams(new FrameLayout.LayoutParams(widthPx, heightPx));
                binding.frameLayout.addView(adView);
                adView.loadAd();
            } catch (Error | Exception e) {
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuIds.menu_game_detail, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // From here on, handleDownloadChanged drops every event.
        destroyed = true;
        if (adView != null) {
            adView.destroy();
        }
        Logger.debug("GameDetailActivity onDestroy");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        } else if (id == ViewIds.action_more) {
            DialogUtils.showLinkTipDialog(ARP88GameDetailActivity.this);
        }
        // The parent handler runs for every item, including after finish or the link dialog.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (hasRequest()) {
            try {
                // Detaches the observer so the paused screen gets no download callbacks; onResume
                // attaches it again. Any throwable is ignored.
                Fetch.Impl.getDefaultInstance().removeFetchObserversForDownload(request.getId(), this);
            } catch (Exception | Error ignored) {
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinding on each resume applies purchase changes made while the screen was away, for
        // example in the billing screen.
        bindGameDetails();
        observeFetch();
    }

}
