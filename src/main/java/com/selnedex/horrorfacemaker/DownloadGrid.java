/*
 * Lists every entry in the "Horror Face" subfolder of the public Pictures folder as a grid of
 * thumbnails, and shows a text view instead when there are none. onCreate finds and sizes the
 * views, fills state.entries with absolute paths and binds an adapter that reads that list by
 * position. Each thumbnail loads through Picasso, and a spinner hides on success or error. Tapping
 * a thumbnail opens DownloadImageActivity with its position as the INDEX extra, which the viewer
 * uses to index the entries list it reaches through AdManager.getInstance(). Sizes scale from
 * state.designWidth and designHeight against a 720 by 1280 reference.
 */
package com.selnedex.horrorfacemaker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;

public class DownloadGrid extends Activity implements View.OnClickListener {

    /**
     * Gives the entries list, the design dimensions used for scaling and the ad calls. It comes
     * from AdManager.getInstance() when the screen is constructed.
     */
    AdManager state = AdManager.getInstance();
    /**
     * Static, so it can be reached without a reference to this screen. It is set in onCreate and
     * cleared in onDestroy, so any reader must expect null.
     */
    public static Handler handler;
    /**
     * Created only when at least one entry is found, so it stays null for an empty or missing
     * folder.
     */
    ImageAdapter adapter;


    ImageView backButton;
    FrameLayout topFrame;

    FrameLayout adBar;

    TextView titleText;
    TextView noDataView;
    GridView gridView;

    private void createHandler() {
        handler = new Handler(new GridMessageHandler(this));
    }

    private void findViews() {

        topFrame = (FrameLayout)findViewById(R.id.top_frame);
        backButton = (ImageView)findViewById(R.id.back);

        titleText = (TextView)findViewById(R.id.top_text);
        noDataView = (TextView)findViewById(R.id.no_data);
        adBar       = (FrameLayout)findViewById(R.id.ad_bar);

        gridView = (GridView)findViewById(R.id.gridView);


        // Runs after the lookups above, because it sets params on those fields and would hit null
        // views before them.
        layoutViews();

        // Sizes are raw pixels scaled from a 720-wide design: at designWidth 1080, 45*1080/720
        // gives 67 px. Multiplying before dividing keeps integer precision.
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX,45*state.designWidth/720);
        noDataView.setTextSize(TypedValue.COMPLEX_UNIT_PX,45*state.designWidth/720);



        backButton.setOnClickListener(this);
    }
    private void layoutViews() {
        // The top bar is 100/1280 of designHeight, which is 150 px at 1920.
        LinearLayout.LayoutParams topParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 100 * state.designHeight / 1280);
        topFrame.setLayoutParams(topParams);

        // The back button is a square scaled from the height: 80*1920/1280 gives 120 px.
        FrameLayout.LayoutParams layPar = new FrameLayout.LayoutParams(80 * state.designHeight / 1280, 80 * state.designHeight / 1280, Gravity.LEFT|Gravity.CENTER_VERTICAL);
        backButton.setLayoutParams(layPar);

        gridView.setVerticalSpacing(15*state.designHeight/1280);

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.download_grid_screen);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        findViews();
        createHandler();
        state.loadBanner(this,adBar);
        state.showAdIfReady(getApplicationContext(),true);
        // Any exception from the native ad setup is only logged, so the grid still loads after it.
        try
        {
            FrameLayout adCon = (FrameLayout)findViewById(R.id.native_bar);
            state.populateNativeAd(this,adCon, R.layout.banner);

        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        loadImages();

    }
    private void loadImages() {
        // Cleared first so each new instance of this screen rebuilds the list instead of appending
        // duplicates.
        state.entries.clear();
        String file_path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + "Horror Face";
        File dir  = new File(file_path);

        if (dir.isDirectory())
        {

            // listFiles returns null on an I/O error and gives no guaranteed order, so grid order
            // follows the file system. Every entry is added, subfolders included.
            File[] files = dir.listFiles();

            if(files != null && files.length>0) {
                for (int i = 0; i < files.length; i++)
                {
                    String filePath = files[i].getAbsolutePath();
                    state.entries.add(filePath);
                }
            }
        }
        // An empty or unreadable folder hides the grid and shows the no-data text.
        if (state.entries.size()>0) {

            adapter = new ImageAdapter();
            gridView.setAdapter(adapter);
            gridView.setVisibility(View.VISIBLE);
            noDataView.setVisibility(View.GONE);

        }
        else
        {
            gridView.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Maps state.entries to grid cells by position. getItem and getItemId both just return the
     * position.
     */
    class ImageAdapter extends BaseAdapter
    {
        @Override
        public int getCount()
        {
            return state.entries.size();
        }

        @Override
        public Object getItem(int position)
        {
            return position;
        }

        @Override
        public long getItemId(int position)
        {
            return position;
        }


        class ViewHolder {
            ImageView image;
            ProgressBar progressBar;
            FrameLayout container;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent)
        {

            ViewHolder holder;
            // Sizing and styling run only when a cell is first inflated. Recycled cells keep them
            // and are found again through the ViewHolder stored as the tag.
            if (convertView == null)
            {
                LayoutInflater inflater = getLayoutInflater();
                convertView = inflater.inflate(R.layout.image_list_item, parent, false);
                holder = new ViewHolder();

                holder.container = (FrameLayout)convertView.findViewById(R.id.main_frame);

                holder.image = (ImageView) convertView.findViewById(R.id.image);
                holder.progressBar = (ProgressBar) convertView.findViewById(R.id.progressBar1);

                // Truncated to an int: at designWidth 1080, 1080/2.2 gives a 490 px square cell.
                int con_siz = (int)(state.designWidth/2.2);
                FrameLayout.LayoutParams conparams = new FrameLayout.LayoutParams(con_siz,con_siz, Gravity.CENTER);
                holder.container.setLayoutParams(conparams);



                FrameLayout.LayoutParams fl = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
                fl.topMargin = 4*state.designHeight/1280;
                fl.bottomMargin = 4*state.designHeight/1280;
                fl.leftMargin = 4*state.designHeight/1280;
                fl.rightMargin = 4*state.designHeight/1280;

                holder.image.setLayoutParams(fl);

                // The spinner is a twelfth of designWidth, 90 px at 1080.
                int siz = state.designWidth / 12;
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(siz, siz, Gravity.CENTER);
                holder.progressBar.setLayoutParams(lp);

                holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                holder.container.setBackgroundColor(Color.parseColor("#6b0901"));


                convertView.setTag(holder);
            }
            else {
                holder = (ViewHolder) convertView.getTag();
            }

            // image

            RequestCreator builder = Picasso.with(getApplicationContext()).load(new File(state.entries.get(position)));
            // fit() waits until the ImageView is measured and decodes to that size. Picasso also
            // cancels any earlier request on the same ImageView, so a recycled cell does not end
            // up showing the previous file.
            builder.fit();
            builder.centerInside();

            builder.into(holder.image, new ImageLoadListener(holder));

            // A new listener is set on each bind because a recycled cell now stands for a
            // different position.
            convertView.setOnClickListener(new ThumbnailClickListener(position));

            return convertView;
        }

        class ImageLoadListener implements com.squareup.picasso.Callback {
            ViewHolder holder;

            public ImageLoadListener(ViewHolder holder) {
                this.holder = holder;

            }


            public void a() {
                holder.progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess() {
                holder.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onError() {
                holder.progressBar.setVisibility(View.GONE);
            }
        }

        private class ThumbnailClickListener implements View.OnClickListener {
            int position;

            public ThumbnailClickListener(int position) {
                this.position = position;
            }

            @Override
            public void onClick(View v) {



                Intent intent = new Intent(DownloadGrid.this, DownloadImageActivity.class) ;
                // INDEX is the position in state.entries, and the viewer reads it back with
                // getInt.
                intent.putExtra("INDEX", position);
                startActivity(intent);

            }
        }

    }

    @Override
    public void onClick(View v) {
        // Runs the ad check before finishing. The system back key goes through onBackPressed
        // instead.
        if (v == backButton) {
            state.showAdIfReady(getApplicationContext(),true);
            finish();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The static handler would keep this finished screen and its views reachable.
        handler = null;
    }

    @Override
    public void onBackPressed() {
        // super finishes the screen first, and the ad check runs after it.
        super.onBackPressed();
        state.showAdIfReady(getApplicationContext(),true);


    }






}
