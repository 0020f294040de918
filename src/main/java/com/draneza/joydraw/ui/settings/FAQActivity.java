/*
 * Builds the FAQ screen from the bundled faq.xml asset. onCreate resets the shared faqs list, then
 * runs a SAX parse through the android.sax tree from buildParser. Its listeners append a FaqItem
 * at each faq start and fill the last item's title and detail from its f and q text. Each
 * collected item then becomes a collapsible row, whose header click toggles the answer and rotates
 * the arrow.
 */
package com.draneza.joydraw.ui.settings;

import android.app.Activity;
import android.os.Bundle;
import android.sax.Element;
import android.sax.RootElement;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draneza.joydraw.R;
import com.draneza.joydraw.ui.TitleBar;

import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedList;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.ContentHandler;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

/**
 * 常见问题
 * 
 */
public class FAQActivity extends Activity {

	private TitleBar titleBar;
	/**
	 * Filled only during parsing by the listener classes, which cast it to LinkedList, so it must
	 * hold a LinkedList before the parse starts.
	 */
	protected List faqs;

	/**
	 * Maps the element path faqs/faq with children f and q to listeners; elements outside these
	 * registered paths fire no listener.
	 */
	private RootElement buildParser() {
		RootElement docRoot = new RootElement("faqs");
		Element faqNode = docRoot.getChild("faq");
		// The start listener must create the item before the f and q text listeners run, since
		// those write into the last list entry.
		faqNode.setStartElementListener(new FaqStartListener(this));
		faqNode.setEndElementListener(new FaqEndListener(this));

		Element titleNode = faqNode.getChild("f"); // question
		titleNode.setEndTextElementListener(new FaqTitleListener(this));
		Element detailNode = faqNode.getChild("q"); // answer
		detailNode.setEndTextElementListener(new FaqDetailListener(this));
		return docRoot;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_faq);
		titleBar = new TitleBar(this);
		titleBar.setupBackButton();
		// 中间文字
		titleBar.setText(R.id.title_midtext, getString(R.string.title_faq));
		// 右图标
		titleBar.setViewVisible(R.id.title_rightimg1, false);
		titleBar.setViewVisible(R.id.title_rightimg2, false);
		titleBar.setupBackButton();

		// parse xml
		InputStream is = null;
		try {
			// Created before the asset is opened, so the listeners always have a list, even if the
			// parse then fails.
			faqs = new LinkedList();
			is = getAssets().open("faq.xml");
			SAXParserFactory factory = SAXParserFactory.newInstance();// 创建Factory
			factory.setNamespaceAware(true);// RootElement 按本地名匹配
			SAXParser parser = factory.newSAXParser();// 创建解析器
			XMLReader rdr = parser.getXMLReader();
			ContentHandler handler = buildParser().getContentHandler();
			rdr.setContentHandler(handler);
			InputSource source = new InputSource(is);
			source.setEncoding("utf-8");
			rdr.parse(source);
		} catch (Exception e) {
			// Any failure is only logged; items parsed before the error stay in faqs and are still
			// shown below.
			e.printStackTrace();
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
				}
			}
		}
		// init layout
		LinearLayout container = (LinearLayout) findViewById(R.id.scrollcontainer_faq);
		LayoutInflater mInflater = LayoutInflater.from(this);
		if (faqs != null) {
			for (int i = 0; i < faqs.size(); i++) {
				// Each row is inflated without a parent and added to the container at the end of
				// the loop; the header holds the question and arrow, the body holds the answer.
				LinearLayout item = (LinearLayout) mInflater.inflate(R.layout.compound_faq, null);
				item.setPadding(0, 1, 0, 1);
				View title = item.findViewById(R.id.layout_faq_title);
				TextView titleTxt = (TextView) title.findViewById(R.id.tv_linkbar);
				ImageView arrow = (ImageView) title.findViewById(R.id.img_linkbar);
				titleTxt.setText(((FaqItem) faqs.get(i)).title);
				TextView detailTxt = (TextView) item.findViewById(R.id.tv_faq_detail);
				detailTxt.setText(((FaqItem) faqs.get(i)).detail);
				// Answers start collapsed, and the toggle listener shows them on the first header
				// click.
				detailTxt.setVisibility(View.GONE);
				// animation
				Animation expandAnimation = new RotateAnimation(90, -90, Animation.RELATIVE_TO_SELF, 0.5f,
						Animation.RELATIVE_TO_SELF, 0.5f);
				// Rotation runs about the arrow's center for 199 ms, from 90 to -90 for expand and
				// back for collapse; fill-after keeps the arrow at the end angle.
				expandAnimation.setDuration(199);
				expandAnimation.setFillAfter(true);
				arrow.setAnimation(expandAnimation);
				Animation collapseAnimation = new RotateAnimation(-90, 90, Animation.RELATIVE_TO_SELF, 0.5f,
						Animation.RELATIVE_TO_SELF, 0.5f);
				collapseAnimation.setDuration(199);
				collapseAnimation.setFillAfter(true);
				arrow.setAnimation(collapseAnimation);
				// set listener
				title.setOnClickListener(new FaqToggleListener(this, detailTxt, arrow, expandAnimation, collapseAnimation));
				// add to container
				container.addView(item);
			}
		}

	}
}
