/*
 * Shows camera streams in a full-screen WebView, chosen either from a list of place labels or by
 * stepping through the streams one button press at a time. links and descripciones are parallel
 * arrays: index i of each describes the same camera, and both hold 84 entries. onCreate sets up
 * the layout, the banner ad, the first interstitial and the list's click handler. The public
 * View-taking methods show or hide the list panel, step to the next camera, or close the app.
 * cameraIndex is shared by the list handler and CamaraRandom, and both raise it.
 */
package com.galvino.fires.worldsecuritycams;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class MainActivity extends AppCompatActivity {
    private TextView textView;
    private AdView mAdView;
    private Button button;
    /**
     * Holds the link last picked by the stepping logic; CamaraRandom loads the stream from this
     * field.
     */
    String url;
    int diferent;
    /**
     * Counts every CamaraRandom press since the activity was created, online or not. It decides
     * when an interstitial may be shown and is not reset anywhere in this class.
     */
    int nextPressCount=0;
    ListView listView;
    CustomAdapter customAdapter;
    LinearLayout lista;
    /**
     * Index of the last camera stepped to. Each increment is followed by a reset to 0 once it
     * reaches links.length - 1, so after an increment it stays within 1 to 83 and
     * links[cameraIndex] is always in range.
     */
    int cameraIndex = 0;
    /**
     * One interstitial object is reused for every show and reloaded right after each one.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Stream addresses, one per camera, in the same order as descripciones. The wrap checks read
     * links.length, so adding or removing an entry here needs a matching change to descripciones,
     * or the labels and streams drift apart or an index runs past the shorter array.
     */
    private String[] links = {"http://203.0.113.1:8082/mjpg/video.mjpg","http://203.0.113.2/mjpg/video.mjpg",
            "http://203.0.113.3:8082/axis-cgi/mjpg/video.cgi?camera=&resolution=640x480",
            "http://203.0.113.4/mjpg/video.mjpg",
            "http://203.0.113.5/-wvhttp-01-/GetOneShot?image_size=640x480&frame_count=1000000000",
            "http://203.0.113.6/-wvhttp-01-/GetOneShot?image_size=640x480&frame_count=1000000000",
            "http://203.0.113.7:8080/cgi-bin/faststream.jpg?stream=half&fps=15&rand=COUNTER",
            "http://203.0.113.8:8080/mjpg/video.mjpg",
            "http://203.0.113.9/mjpg/video.mjpg",
            "http://203.0.113.10:8081/mjpg/video.mjpg",
            "http://203.0.113.11/-wvhttp-01-/GetOneShot?image_size=640x480&frame_count=1000000000",
            "http://203.0.113.12:8081/cgi-bin/faststream.jpg?stream=half&fps=15&rand=COUNTER",
            "http://203.0.113.13:8001/cgi-bin/faststream.jpg?stream=half&fps=15&rand=COUNTER",
            "http://203.0.113.14/mjpg/video.mjpg",
            "http://203.0.113.15:1024/img/video.mjpeg",
            "http://203.0.113.16:8080/?action=stream",
            "http://203.0.113.17:81/mjpg/video.mjpg",
            "http://203.0.113.18:82/mjpg/video.mjpg",
            "http://203.0.113.19/mjpg/video.mjpg",
            "http://203.0.113.20:8000/cgi-bin/faststream.jpg?stream=half&fps=15&rand=COUNTER",
            "http://203.0.113.21:8081/mjpg/video.mjpg",
            "http://203.0.113.22/mjpg/video.mjpg",
            "http://203.0.113.23/cgi-bin/faststream.jpg?stream=half&fps=15&rand=COUNTER",
            "http://203.0.113.24:84/GetData.cgi?CH=1",
            "http://203.0.113.25/cgi-bin/faststream.jpg?stream=half&fps=15&rand=COUNTER",
            "http://203.0.113.26/cgi-bin/faststream.jpg?stream=half&fps=15&rand=COUNTER",
            "http://203.0.113.27/mjpg/video.mjpg",
            "http://203.0.113.28/mjpg/video.mjpg",
            "http://203.0.113.29:89/mjpg/video.mjpg",
            "http://203.0.113.30:8080/mjpg/video.mjpg",
            "http://203.0.113.31/mjpg/video.mjpg",
            "http://203.0.113.32/mjpg/video.mjpg",
            "http://203.0.113.33/mjpg/video.mjpg",
            "http://203.0.113.34:8888/cgi-bin/faststream.jpg?stream=half&fps=15&rand=COUNTER",
            "http://203.0.113.35:85/cgi-bin/faststream.jpg?stream=half&fps=15&rand=COUNTER",
            "http://203.0.113.36:8080/mjpg/video.mjpg",
            "http://203.0.113.37/mjpg/video.mjpg",
            "http://203.0.113.38/mjpg/video.mjpg",
            "http://203.0.113.39/mjpg/video.mjpg",
            "http://203.0.113.40:8083/mjpg/video.mjpg",
            "http://203.0.113.41/mjpg/video.mjpg",
            "http://203.0.113.42/mjpg/video.mjpg",
            "http://203.0.113.43:81/mjpg/video.mjpg",
            "http://203.0.113.44/mjpg/video.mjpg",
            "http://203.0.113.45/mjpg/video.mjpg",
            "http://203.0.113.46/mjpg/video.mjpg",
            "http://203.0.113.47:83/mjpg/video.mjpg",
            "http://203.0.113.48/mjpg/video.mjpg",
            "http://203.0.113.49:8081/-wvhttp-01-/GetOneShot?image_size=640x480&frame_count=1000000000",
            "http://203.0.113.50:8081/mjpg/video.mjpg",
            "http://203.0.113.51/mjpg/video.mjpg",
            "http://203.0.113.52:8080/mjpeg.cgi",
            "http://203.0.113.53:8081/?action=stream",
            "http://203.0.113.54/mjpg/video.mjpg",
            "http://203.0.113.55/mjpg/video.mjpg",
            "http://203.0.113.56/mjpg/video.mjpg",
            "http://203.0.113.57/-wvhttp-01-/GetOneShot?image_size=640x480&frame_count=1000000000",
            "http://203.0.113.58/mjpg/video.mjpg",
            "http://203.0.113.59/mjpg/video.mjpg",
            "http://203.0.113.22/mjpg/video.mjpg",
            "http://203.0.113.61/mjpg/video.mjpg",
            "http://203.0.113.62:8081/cgi-bin/faststream.jpg?stream=half&fps=15&rand=COUNTER",
            "http://203.0.113.63:1024/mjpg/video.mjpg",
            "http://203.0.113.64/cgi-bin/faststream.jpg?stream=half&fps=15&rand=COUNTER",
            "http://203.0.113.65/mjpg/video.mjpg",
            "http://203.0.113.66:82/cgi-bin/faststream.jpg?stream=half&fps=15&rand=COUNTER",
            "http://203.0.113.67/cgi-bin/faststream.jpg?stream=half&fps=15&rand=COUNTER",
            "http://203.0.113.68/mjpg/video.mjpg",
            "http://203.0.113.69:8090/cgi-bin/faststream.jpg?stream=half&fps=15&rand=COUNTER",
            "http://203.0.113.70:1024/img/video.mjpeg",
            "http://203.0.113.71/mjpg/video.mjpg",
            "http://203.0.113.72/cgi-bin/faststream.jpg?stream=half&fps=15&rand=COUNTER",
            "http://203.0.113.73/cgi-bin/faststream.jpg?stream=half&fps=15&rand=COUNTER",
            "http://203.0.113.74/cgi-bin/faststream.jpg?stream=half&fps=15&rand=COUNTER",
            "http://203.0.113.75/mjpg/video.mjpg",
            "http://203.0.113.76/cgi-bin/faststream.jpg?stream=half&fps=15&rand=COUNTER",
            "http://203.0.113.77/mjpg/video.mjpg",
            "http://203.0.113.78:1080/mjpg/video.mjpg",
            "http://203.0.113.79:8082/cgi-bin/faststream.jpg?stream=half&fps=15&rand=COUNTER",
            "http://203.0.113.80/mjpg/video.mjpg",
            "http://203.0.113.81/mjpg/video.mjpg",
            "http://203.0.113.82/mjpg/video.mjpg",
            "http://203.0.113.83/cgi-bin/faststream.jpg?stream=half&fps=15&rand=COUNTER",
            "http://203.0.113.84:81/mjpg/video.mjpg",
    };

    /**
     * Place labels, one per entry of links, and the trailing number on each gives its index. The
     * array is also the adapter's item source, so list row i always maps to links[i] and
     * descripciones[i].
     */
    public static String[] descripciones = {"Seoul-T'Ukpyolsi, Seoul, Korea", //0
                                            "Kangwon-Do, Yanggu, Korea", //1
                                            "Tokyo, Tokyo, Japan", //2
                                            "Tokyo, Tokyo, Japan", //3
                                            "Kagoshima, Kagoshima, Japan", //4
                                            "Saga, Karatsu, Japan", //5
                                            "Tokyo, Tokyo, Japan", //6
                                            "Saitama, Soka, Japan", //7
                                            "Tokyo, Tokyo, Japan", //8
                                            "Tokyo, Tokyo, Japan", //9
                                            "Saga, Karatsu, Japan", //10
                                            "Kumamoto, Kumamoto, Japan", //11
                                            "Michigan, Detroit, USA",//12
                                            "Ohio, Columbus, USA",//13
                                            "New Hampshire, Manchester, USA", //14
                                            "Texas, Houston, USA", //15
                                            "Bern, Bern, Switzerland", //16
                                            "Alabama, Fairhope, USA", //17
                                            "Nevada, Reno, USA",//18
                                            "New Hampshire, Concord, USA", //19
                                            "Georgia, Savannah, USA",//20
                                            "Utrecht, Utrecht, Netherlands", //21
                                            "Niedersachsen, Bolsehle, Germany", //22
                                            "Nordland, Stokmarknes, Norway", //23
                                            "Thuringen, Altenfeld, Germany",//24
                                            "Geneve, Geneva, Switzerland", //25
                                            "Rogaland, Stavanger, Norway", //26
                                            "Hofudborgarsvaedi, Reykjavik, Iceland", //27
                                            "Noord-Holland, Amsterdam, Netherlands", //28
                                            "Santiago,Chile", //29
                                            "Presovsky Kraj, Poprad, Slovakia", //30
                                            "Utrecht, Utrecht, Netherlands", //31
                                            "Rogaland, Stavanger, Norway", //32
                                            "Valais, Sierre, Switzerland", //33
                                            "Vorarlberg, Schwarzach, Austria", //34
                                            "New York, USA", //35
                                            "Washington, Seattle, USA", //36
                                            "Rogaland, Stavanger, Norway",//37
                                            "Syddanmark, Svendborg, Denmark", //38
                                            "Ontario, Brampton, Canada", //39
                                            "Andalucia, Almeria, Spain", //40
                                            "Midtjylland, Tranbjerg, Denmark", //41
                                            "Moscow City, Moscow, Russia", //42
                                            "Csongrad, Szeged, Hungary", //43
                                            "Sogn Og Fjordane, Forde, Norway", //44
                                            "Luxembourg, Luxembourg", //45
                                            "Zurich, Zurich, Switzerland", //46
                                            "Canarias, La Laguna, Spain", //47
                                            "Osaka, Osaka, Japan", //48
                                            "Michigan, Allendale, USA", //49
                                            "Hofudborgarsvaedi, Reykjavik, Iceland", //50
                                            "Ile-De-France, Paris, France", //51
                                            "Seoul-Teukbyeolsi, Seoul, Korea",//52
                                            "England, London, UK", //53
                                            "Unknown", //54
                                            "North Dakota, Bismarck, USA", //55
                                            "Kanagawa, Yokohama, Japan", //56
                                            "Canarias, La Laguna, Spain", //57
                                            "Norway", //58
                                            "Utrecht, Utrecht, Netherlands", //59
                                            "Hawaii, Honolulu, USA", //60
                                            "Sankt-Peterburg, Russia",//61
                                            "Pennsylvania, Doylestown, USA", //62
                                            "Hovedstaden, Taastrup, Denmark", //63
                                            "Praha, Hlavni Mesto, Liben, Czech Republic", //64
                                            "Piemonte, Ivrea, Italy", //65
                                            "Bayern, Nuremberg, Germany",//66
                                            "Moravskoslezsky Kraj, Ostrava, CZ",//67
                                            "Stockholms Lan, Stockholm", //68
                                            "Stockholms Lan, Stockholm", //69
                                            "Skane Lan, Hastveda", //70
                                            "Jonkopings Lan, Tranas",//71
                                            "Uppsala Lan, Uppsala",//72
                                            "Gavleborgs Lan, Soderhamn", //73
                                            "Stockholms Lan, Stockholm",//74
                                            "Gavleborgs Lan, Bollnas", //75
                                            "Stockholms Lan, Stockholm", //76
                                            "Norrbottens Lan, Haparanda", //77
                                            "Kalmar Lan, Kalmar", //78
                                            "Norrbottens Lan, Jokkmokk", //79
                                            "Vasterbottens Lan, Vilhelmina", //80
                                            "Vasterbottens Lan, Mala", //81
                                            "Uppsala Lan, Uppsala",//82
                                            "Jamtlands Lan, Are"};//83

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView: requesting a window feature after content is set throws
        // an AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Hides the status bar so the stream and its controls use the whole screen.
        super.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        textView = findViewById(R.id.textView);
        lista = findViewById(R.id.lista);

        // Initializes the ads SDK before the banner and interstitial below make their requests.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The banner is requested once here and is not reloaded elsewhere in this class.
        mAdView.loadAd(adRequest);

        // The first interstitial is loaded here; CamaraRandom loads the next after each show. It is
        // only shown if its load has finished.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        listView = findViewById(R.id.list);
        // The adapter's row count comes from descripciones, so the list has one row per camera.
        CustomAdapter adapter = new CustomAdapter(getApplicationContext(), R.drawable.ic_action_name ,descripciones);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Loads every URL the page navigates to in this same WebView and returns true, so
                // followed links stay inside the app instead of going to another handler.
                WebViewClient webViewClient = new WebViewClient() {
                    public boolean shouldOverrideUrlLoading(WebView view, String urlNewString) {
                        view.loadUrl(urlNewString);
                        return true;
                    }
                };

                if (DetectConnection.checkInternetConnection(MainActivity.this))
                {
                    // The same WebView is reconfigured on each tap with the same values, so
                    // repeated taps leave its settings unchanged.
                    WebView webView = findViewById(R.id.wv1);
                    webView.getSettings().setJavaScriptEnabled(true);
                    webView.getSettings().setBuiltInZoomControls(true);
                    // Starting at the smallest scale, together with the wide viewport and overview
                    // mode, opens the frame zoomed out to fit the screen width; built-in zoom
                    // controls let the user zoom back in.
                    webView.setInitialScale(1);
                    webView.getSettings().setLoadWithOverviewMode(true);
                    webView.getSettings().setUseWideViewPort(true);
                    webView.getSettings().setLoadWithOverviewMode(true);
                    webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
                    webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                    webView.setWebViewClient(webViewClient);
                    // cameraIndex advances here just as in CamaraRandom, but the tapped row does
                    // not set it. For example, if cameraIndex is 3 and row 10 is tapped, it
                    // becomes 4, and the next CamaraRandom press shows index 5, not 11.
                    cameraIndex++;
                    url = links[cameraIndex];
                    // Wraps once cameraIndex reaches the last index, so the next increment lands on 1
                    // rather than past the end.
                    if(cameraIndex == links.length-1){
                        cameraIndex = 0;
                    }
                    // The tapped position alone picks both the label and the stream. Tapping row 2
                    // shows descripciones[2] and loads links[2], whatever cameraIndex or url hold.
                    textView.setText("CAM INFO: " + descripciones[position]);
                    webView.loadUrl(links[position]);
                } else
                {
                    // When offline, nothing is loaded and cameraIndex is left as it was.
                    Toast.makeText(getApplicationContext(), "No Internet!", Toast.LENGTH_SHORT).show();
                }
                // The list panel is hidden after every tap, including when offline.
                lista.setVisibility(View.INVISIBLE);
            }
        });
    }
    /**
     * Makes the list panel visible; atraslista and any list tap hide it again.
     */
    public void ensenarlista(View view){
        lista.setVisibility(LinearLayout.VISIBLE);

    }
    public void atraslista(View view){
        // INVISIBLE rather than GONE, so the panel keeps its place in the layout while hidden.
        lista.setVisibility(LinearLayout.INVISIBLE);
    }
    /**
     * Steps through links in order, not at random. cameraIndex is raised before use, so starting from 0
     * the first press shows index 1. After index 83 it resets to 0, and the next press shows index
     * 1 again.
     */
    public void CamaraRandom(View view) {
        nextPressCount+=1;
        // An interstitial is attempted only on the 5th, 40th, 75th, 120th and 180th press, and
        // never after the 180th. If the ad has not finished loading on one of those presses, that
        // chance is skipped, not carried over to the next press.
        if(nextPressCount==5 || nextPressCount ==40 || nextPressCount ==75 ||nextPressCount ==120 ||nextPressCount ==180){
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
                // Reloading right after the show gives the same object time to have a fresh ad
                // ready by the next threshold press.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        }

        // Same in-app navigation client as the list handler uses.
        WebViewClient webViewClient = new WebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView view, String urlNewString) {
                view.loadUrl(urlNewString);
                return true;
            }
        };

        // Offline presses still count toward nextPressCount but do not move cameraIndex.
        if (DetectConnection.checkInternetConnection(this))
        {
            // Settings match the list handler's, so the stream looks the same however it was
            // chosen.
            WebView webView = findViewById(R.id.wv1);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setBuiltInZoomControls(true);
            webView.setInitialScale(1);
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setUseWideViewPort(true);
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            webView.setWebViewClient(webViewClient);
            cameraIndex++;
            url = links[cameraIndex];
            // The label is read at the raised index before the wrap check, so the text always
            // matches the stream loaded from url.
            textView.setText("CAM INFO: " + descripciones[cameraIndex]);

            // Because the reset happens after use and the next press raises the index again, this
            // method never loads links[0]; index 0 is reached only through the list.
            if(cameraIndex == links.length-1){
                cameraIndex = 0;
            }
            // url still holds links[cameraIndex] from before any reset, so the last camera loads
            // even when the index has just wrapped to 0.
            webView.loadUrl(url);
        } else
        {
            // When offline, cameraIndex and url are left as they were, so the next online press
            // continues from the same place.
            Toast.makeText(getApplicationContext(), "No Internet!", Toast.LENGTH_SHORT).show();
        }
    }
    public void salir(View view){
        // finish closes this activity, then System.exit(0) ends the whole process so the app does
        // not stay running after the user leaves.
        finish();
        System.exit(0);
    }

}
