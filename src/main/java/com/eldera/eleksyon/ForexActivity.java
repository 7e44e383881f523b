/*
 * Shows currency exchange rates and lets the user pick one of seven currencies. onCreate starts a
 * fetch through ForexFetchTask, which reports back through onForexFetched. A successful XML
 * response is walked by parseForexXml, which writes each rate and the rate time into fixed
 * TextViews. The loading flag and dimmed window set by showLoading are cleared by hideLoading, so
 * only one fetch runs at a time. initRadioButtons reads the saved currency into currentCurrency
 * and checks the matching radio; saveCurrencySelection, run from onBackPressed, compares the
 * checked radio with that value and stores and reports only a change.
 */
package com.eldera.eleksyon;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatRadioButton;

import com.eldera.eleksyon.callbacks.FetchCallback;
import com.eldera.eleksyon.pages.ScrollablePage;
import com.eldera.eleksyon.tasks.ForexFetchTask;
import com.eldera.eleksyon.utilities.AppUtils;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.io.IOException;
import java.io.StringReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class ForexActivity extends AppCompatActivity implements FetchCallback
{
	private ProgressBar progressBar;
	/**
	 * True from showLoading until hideLoading; fetchForexRates returns early while it is set, so a
	 * second fetch can't start before the first callback arrives.
	 */
	private boolean loading;
	private Tracker tracker;
	private GoogleAnalytics analytics;
	private AppCompatRadioButton radioUs;
	private AppCompatRadioButton radioEuro;
	private AppCompatRadioButton radioSaudi;
	private AppCompatRadioButton radioCanada;
	private AppCompatRadioButton radioUae;
	private AppCompatRadioButton radioSingapore;
	private AppCompatRadioButton radioUk;
	/**
	 * Key read from preferences in initRadioButtons; saveCurrencySelection compares against it, so
	 * initRadioButtons must have run before any save.
	 */
	private String currentCurrency;

	private void fetchForexRates()
	{
		if (loading)
		{
			return;
		}

		showLoading();
		new ForexFetchTask(this, "https://data.portal.example/contents/get_forex.xml").execute();
	}

	private void onBackClicked(View view)
	{
		onBackPressed();
	}

	private void hideLoading()
	{
		loading = false;
		// Restores full window opacity after showLoading dimmed it, then hides the spinner;
		// INVISIBLE keeps the spinner's layout space.
		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.alpha = 1;
		getWindow().setAttributes(params);
		progressBar.setVisibility(View.INVISIBLE);

	}

	private void showLoading()
	{
		loading = true;
		progressBar.setVisibility(View.VISIBLE);
		WindowManager.LayoutParams params = getWindow().getAttributes();
		// Half opacity dims the whole window while a fetch is in flight.
		params.alpha = .5f;
		getWindow().setAttributes(params);
	}

	private void saveCurrencySelection()
	{
		// The first checked radio in the order below wins; if none is checked, us is stored.
		String forex = "us"; //defaults

		if (radioUs.isChecked())
		{
			forex = "us";
		}
		else if (radioEuro.isChecked())
		{
			forex = "euro";
		}
		else if (radioSaudi.isChecked())
		{
			forex = "saudi";
		}
		else if (radioCanada.isChecked())
		{
			forex = "canada";
		}
		else if (radioUae.isChecked())
		{
			forex = "uae";
		}
		else if (radioSingapore.isChecked())
		{
			forex = "singapore";
		}
		else if (radioUk.isChecked())
		{
			forex = "uk";
		}

		// Only a change from the value loaded at startup writes preferences, sets the refresh
		// flags and sends an event; leaving the same currency selected does nothing.
		if (!currentCurrency.equals(forex))
		{
			SharedPreferences 	prefs = getSharedPreferences("gno_v3_preferences",
					Context.MODE_PRIVATE);

			SharedPreferences.Editor prefsEditor = prefs.edit();

			prefsEditor.putString("forex", forex);
			// commit writes synchronously, so the new key is stored before the flags below make
			// other screens reload.
			prefsEditor.commit();

			// Tells both screens to reload with the new currency (the drawer's flag is DrawerConfig's).
			ScrollablePage.needsRefresh = true;
			DrawerConfig.needsRefresh = true;

			String actualForex = "";
			// Maps the stored key to the readable label sent with the analytics event, e.g. uae
			// becomes UAE Dirham.
			switch (forex) {
				case "us":
					actualForex = "US Dollar";
					break;
				case "euro":
					actualForex = "Euro";
					break;
				case "saudi":
					actualForex = "Saudi Arabian Dollar";
					break;
				case "singapore":
					actualForex = "Singaporean Dollar";
					break;
				case "uae":
					actualForex = "UAE Dirham";
					break;
				case "canada":
					actualForex = "Canadian Dollar";
					break;
				case "uk":
					actualForex = "UK Pound";
					break;
				default:
					actualForex = "";
					break;
			}

			AppUtils.sendEvent(tracker, "Forex", "Change Forex Settings", actualForex);
		}
	}

	private void initRadioButtons()
	{
		radioUs = (AppCompatRadioButton) findViewById(R.id.radio_us);
		radioEuro = (AppCompatRadioButton) findViewById(R.id.radio_euro);
		radioSaudi = (AppCompatRadioButton) findViewById(R.id.radio_saudi);
		radioCanada = (AppCompatRadioButton) findViewById(R.id.radio_canada);
		radioUae = (AppCompatRadioButton) findViewById(R.id.radio_uae);
		radioSingapore = (AppCompatRadioButton) findViewById(R.id.radio_singapore);
		radioUk = (AppCompatRadioButton) findViewById(R.id.radio_uk);

		// Each listener unchecks the other six radios, so after a click only the clicked one
		// remains checked.
		radioUs.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				radioEuro.setChecked(false);
				radioSaudi.setChecked(false);
				radioCanada.setChecked(false);
				radioUae.setChecked(false);
				radioSingapore.setChecked(false);
				radioUk.setChecked(false);
			}
		});

		radioEuro.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				radioUs.setChecked(false);
				radioSaudi.setChecked(false);
				radioCanada.setChecked(false);
				radioUae.setChecked(false);
				radioSingapore.setChecked(false);
				radioUk.setChecked(false);
			}
		});

		radioSaudi.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				radioEuro.setChecked(false);
				radioUs.setChecked(false);
				radioCanada.setChecked(false);
				radioUae.setChecked(false);
				radioSingapore.setChecked(false);
				radioUk.setChecked(false);
			}
		});

		radioCanada.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				radioEuro.setChecked(false);
				radioSaudi.setChecked(false);
				radioUs.setChecked(false);
				radioUae.setChecked(false);
				radioSingapore.setChecked(false);
				radioUk.setChecked(false);
			}
		});

		radioUae.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				radioEuro.setChecked(false);
				radioSaudi.setChecked(false);
				radioCanada.setChecked(false);
				radioUs.setChecked(false);
				radioSingapore.setChecked(false);
				radioUk.setChecked(false);
			}
		});

		radioSingapore.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				radioEuro.setChecked(false);
				radioSaudi.setChecked(false);
				radioCanada.setChecked(false);
				radioUae.setChecked(false);
				radioUs.setChecked(false);
				radioUk.setChecked(false);
			}
		});

		radioUk.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				radioEuro.setChecked(false);
				radioSaudi.setChecked(false);
				radioCanada.setChecked(false);
				radioUae.setChecked(false);
				radioSingapore.setChecked(false);
				radioUs.setChecked(false);
			}
		});


		// Starts from nothing checked so that only the stored currency ends up selected.
		uncheckAllRadios();

		SharedPreferences prefs = getSharedPreferences("gno_v3_preferences",
				Context.MODE_PRIVATE);

		// Defaults to us when nothing is stored. A stored value matching none of the seven keys
		// leaves every radio unchecked, and saveCurrencySelection will then store us.
		currentCurrency  = prefs.getString("forex", "us");

		if (currentCurrency.equals("us"))
		{
			radioUs.setChecked(true);
		}
		else if (currentCurrency.equals("euro"))
		{
			radioEuro.setChecked(true);
		}
		else if (currentCurrency.equals("saudi"))
		{
			radioSaudi.setChecked(true);
		}
		else if (currentCurrency.equals("canada"))
		{
			radioCanada.setChecked(true);
		}
		else if (currentCurrency.equals("uae"))
		{
			radioUae.setChecked(true);
		}
		else if (currentCurrency.equals("singapore"))
		{
			radioSingapore.setChecked(true);
		}
		else if (currentCurrency.equals("uk"))
		{
			radioUk.setChecked(true);
		}
	}

	private void uncheckAllRadios()
	{
		radioUs.setChecked(false);
		radioEuro.setChecked(false);
		radioSaudi.setChecked(false);
		radioCanada.setChecked(false);
		radioUae.setChecked(false);
		radioSingapore.setChecked(false);
		radioUk.setChecked(false);
	}

	private void hideAdLayout()
	{
		LinearLayout adLayout = (LinearLayout) findViewById(R.id.adview_layout);
		adLayout.setVisibility(View.GONE);
	}

	private void initAnalytics()
	{
		analytics = GoogleAnalytics.getInstance(this);
		tracker = analytics.newTracker("UA-XXXXXXXX-X");
	}

	private void parseForexXml(String xml)
	{
		XmlPullParser parser;
		try
		{
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();

			factory.setNamespaceAware(true);
			parser = factory.newPullParser();

			parser.setInput(new StringReader(xml));

			int eventType = parser.getEventType();

			String lastTagName = "";

			// lastTagName holds the most recent start tag. The first TEXT event after a known tag
			// is written to its view and the name is reset, so whitespace text after the closing
			// tag or between elements can't overwrite it. Tags map to views as usd value1, eur
			// value2, sar value3, cad value4, aed value5, sgd value6, gbp value7.
			while (eventType != XmlPullParser.END_DOCUMENT)
			{
				if (eventType == XmlPullParser.START_TAG)
				{
					lastTagName = parser.getName();
				}
				else if (lastTagName.equals("usd") && eventType ==
						XmlPullParser.TEXT)
				{
					TextView textViewUsd = (TextView) findViewById(R.id.value1);
					textViewUsd.setText(parser.getText());
					lastTagName = "";
				}
				else if (lastTagName.equals("cad") && eventType ==
						XmlPullParser.TEXT)
				{
					TextView textViewCad = (TextView) findViewById(R.id.value4);
					textViewCad.setText(parser.getText());
					lastTagName = "";
				}
				else if (lastTagName.equals("eur") && eventType ==
						XmlPullParser.TEXT)
				{
					TextView textViewEur = (TextView) findViewById(R.id.value2);
					textViewEur.setText(parser.getText());
					lastTagName = "";
				}
				else if (lastTagName.equals("sar") && eventType ==
						XmlPullParser.TEXT)
				{
					TextView textViewSar = (TextView) findViewById(R.id.value3);
					textViewSar.setText(parser.getText());
					lastTagName = "";
				}
				else if (lastTagName.equals("aed") && eventType ==
						XmlPullParser.TEXT)
				{
					TextView textViewAed = (TextView) findViewById(R.id.value5);
					textViewAed.setText(parser.getText());
					lastTagName = "";
				}
				else if (lastTagName.equals("sgd") && eventType ==
						XmlPullParser.TEXT)
				{
					TextView textViewSgd = (TextView) findViewById(R.id.value6);
					textViewSgd.setText(parser.getText());
					lastTagName = "";
				}
				else if (lastTagName.equals("gbp") && eventType ==
						XmlPullParser.TEXT)
				{
					TextView textViewGbp = (TextView) findViewById(R.id.value7);
					textViewGbp.setText(parser.getText());
					lastTagName = "";
				}
				else if (lastTagName.equals("forex_date") && eventType ==
						XmlPullParser.TEXT)
				{
					TextView forexDate = (TextView) findViewById(R.id.forex_date);

					String dateToConvert = parser.getText();

					// The feed time is read as year-month-day with 24-hour time and shown as
					// weekday, month, day, year and 12-hour time with AM or PM, in parentheses
					// with PHT, so 14:30:00 shows as 2:30PM.
					SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

					Date date = null;

					try
					{
						date = dateFormat.parse(dateToConvert);
					}
					catch (ParseException e)
					{
						e.printStackTrace();
						// An unparseable date ends the whole parse, so tags after forex_date are
						// not shown; views filled earlier keep their text.
						return;
					}

					SimpleDateFormat sdf = new SimpleDateFormat("EEE, MMM dd, yyyy h:mmaa");

					forexDate.setText("(" + sdf.format(date) + " PHT)");
					lastTagName = "";
				}

				try
				{
					eventType = parser.next();
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}

			}

		}
		catch (XmlPullParserException e)
		{
			// A malformed document stops parsing here; views already filled keep the values they
			// got.
			e.printStackTrace();
		}
	}


	@Override
	public void onForexFetched(boolean isSuccessful, String response,
	                           String errorMessage)
	{
		// The response is parsed only on success, but the loading state is cleared either way so a
		// later fetch is allowed.
		if (isSuccessful)
		{
			parseForexXml(response);
		}

		hideLoading();
	}

	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
		// Saving runs after super.onBackPressed, for both the system back key and the header back
		// image, which routes here through onBackClicked.
		saveCurrencySelection();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forex);

		progressBar = (ProgressBar) findViewById(R.id.progress);

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		getSupportActionBar().setCustomView(R.layout.actionbar_custom_header);
		getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.article_header));

		TextView headerText = (TextView) findViewById(R.id.header_text);
		headerText.setText("FOREX");

		ImageView backButton = (ImageView) findViewById(R.id.back_btn);
		backButton.setOnClickListener((v -> onBackClicked(v)));

		fetchForexRates();

		initRadioButtons();

		hideAdLayout();

		// Initialize Analytics
		initAnalytics();
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId())
		{
			// Respond to the action bar's Up/Home button
			case android.R.id.home:
				// Up/Home finishes directly without going through onBackPressed, so the currency
				// selection is not saved on this path.
				finish();
				return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onStart() {
		super.onStart();
		// tracker is set by initAnalytics in onCreate, which runs before onStart; the screen name
		// is set each time the activity starts.
		tracker.set("&cd", "Forex");
	}
}
