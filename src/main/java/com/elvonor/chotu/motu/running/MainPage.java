/*
 * Draws the home screen and handles its touches: two character-select buttons with text labels, a
 * more-apps link, an options button and a share button. homepagedraw, homeTouch and menudraw each
 * work out the same positions from the display size and bitmap sizes, so a layout change must be
 * made in all three. Each button shows its pressed bitmap from ACTION_DOWN until ACTION_UP. The
 * release point alone then chooses the action. Picking a character fills the static bitmaps and
 * sets ApplicationView flags that leave the home page and start a reset game.
 */
package com.elvonor.chotu.motu.running;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.view.MotionEvent;

public class MainPage 
{

	/**
	 * Coordinates of the latest ACTION_DOWN or ACTION_UP, truncated to whole pixels.
	 */
	int touchX;
	int touchY;

	/**
	 * Scratch values overwritten for every button; a button's top edge is btnY+dist.
	 */
	int btnX;
	int btnY;
	int dist = 0;

	Rect play;
	Rect play1;
	Rect option;
	Rect share;
	Rect moreapp;
	/**
	 * Static, so the images of the chosen character are shared by every MainPage instance.
	 */
	static Bitmap background;
	static Bitmap player;
    static Bitmap sleep;
    static Bitmap scate;


	/**
	 * Pressed flags pick the pressed bitmap in homepagedraw; a single press sets at most one of
	 * them.
	 */
	boolean isPlayBtnPressed = false;
	boolean isPlay1BtnPressed = false;
	boolean isMoreBtnPressed = false;
	boolean isOptionBtnPressed = false;
	boolean isShareBtnPressed = false;

	static boolean isAboutPage = false;
	/**
	 * While false, homeTouch still rebuilds its rectangles but ignores every event; opening
	 * options sets it false.
	 */
	static boolean isHomeTouch = true;


	static boolean isHelpPage = false;
	static boolean isOptionPage = false;

	Paint strokePaint = new Paint();
	Paint fillPaint=new Paint();

	int angle = 1;
	public void homepagedraw(Canvas canv)
	{
		canv.drawBitmap(LoadImage.homebg, 0,0, null);	

		btnX = (int) (ApplicationView.displayW*0.4);
		btnY = (int) (ApplicationView.displayH*0.32);
		dist = 0;



		if (!isPlayBtnPressed)
			canv.drawBitmap(LoadImage.homeBtn, btnX, btnY+dist, null);
		else
			canv.drawBitmap(LoadImage.homeBtn1, btnX, btnY+dist, null);

		// The second button starts one button height plus half a height below the first; with
		// displayH 800 and a 100 px button, the tops are 256 and 356+50=406, leaving a 50 px gap.
		btnX = (int) (ApplicationView.displayW*0.4);
		btnY = (int) (ApplicationView.displayH*0.32) + LoadImage.homeBtn.getHeight();
		dist = LoadImage.homeBtn.getHeight()/2;

		if (!isPlay1BtnPressed)
			canv.drawBitmap(LoadImage.homeBtn, btnX, btnY+dist, null);
		else
			canv.drawBitmap(LoadImage.homeBtn1, btnX, btnY+dist, null);

		btnX = (int) (ApplicationView.displayW*0.02);
		btnY = (int) (ApplicationView.displayH*0.3);
		dist = 0;
		if (!isMoreBtnPressed)
			canv.drawBitmap(LoadImage.moreapps, btnX, btnY, null);
		else
			canv.drawBitmap(LoadImage.moreapps1, btnX, btnY, null);

		btnX = (int) (ApplicationView.displayW*0.02);
		// The left column steps by the option bitmap's height, not the more-apps height; with
		// displayH 800 and an 80 px option bitmap, the tops are 240, 360 and 480.
		btnY = (int) (ApplicationView.displayH*0.3 + LoadImage.option.getHeight());
		dist = LoadImage.option.getHeight()/2;
		if (!isOptionBtnPressed)
			canv.drawBitmap(LoadImage.option, btnX, btnY+dist, null);
		else
			canv.drawBitmap(LoadImage.option1, btnX, btnY+dist, null);

		btnX = (int) (ApplicationView.displayW*0.02);
		btnY = (int) (ApplicationView.displayH*0.3 + 2*LoadImage.option.getHeight());
		dist = 2*LoadImage.option.getHeight()/2;
		if (!isShareBtnPressed)
		{
			canv.drawBitmap(LoadImage.share,btnX,btnY+dist, null);

		}
		else
		{
			canv.drawBitmap(LoadImage.share1,btnX,btnY+dist, null);
		}


		// Labels are drawn last so they sit on top of the character buttons.
		menudraw(canv);
	}

	public boolean homeTouch(MotionEvent e)
	{
		// Hit areas are rebuilt on every event to match the layout in homepagedraw
		btnX = (int) (ApplicationView.displayW*0.4);
		btnY = (int) (ApplicationView.displayH*0.32);
		dist = 0;


		play = new Rect(btnX, btnY+dist, btnX + LoadImage.homeBtn.getWidth(),
				btnY +dist+ LoadImage.homeBtn.getHeight());
		btnX = (int) (ApplicationView.displayW*0.4);
		btnY = (int) (ApplicationView.displayH*0.32) + LoadImage.homeBtn.getHeight();
		dist =  LoadImage.homeBtn.getHeight()/2;


		play1 = new Rect(btnX, btnY+dist, btnX+LoadImage.homeBtn.getWidth(),
				btnY +dist+ LoadImage.homeBtn.getHeight());

		btnX = (int) (ApplicationView.displayW*0.02);
		btnY = (int) (ApplicationView.displayH*0.3);
		dist = 0;
		moreapp = new Rect(btnX, btnY+dist, btnX+LoadImage.moreapps.getWidth(),
				btnY +dist+ LoadImage.moreapps.getHeight());
		btnX = (int) (ApplicationView.displayW*0.02);
		btnY = (int) (ApplicationView.displayH*0.3 + LoadImage.option.getHeight());
		dist = LoadImage.option.getHeight()/2;
		option = new Rect(btnX, btnY+dist, btnX+LoadImage.option.getWidth(),
				btnY +dist+ LoadImage.option.getHeight());




		btnX = (int) (ApplicationView.displayW*0.02);
		btnY = (int) (ApplicationView.displayH*0.3 + 2*LoadImage.option.getHeight());
		dist = LoadImage.option.getHeight()/2*2;
		share = new Rect(btnX, btnY+dist, btnX+LoadImage.share.getWidth(),
				btnY +dist+ LoadImage.share.getHeight());

		// Returns true either way, so the event counts as handled even when home touches are off.
		if (isHomeTouch)
		{
			// The else-if order means a point inside two overlapping rectangles marks only the
			// first one.
			if (e.getAction() == MotionEvent.ACTION_DOWN) {
				touchX = (int) e.getX();
				touchY = (int) e.getY();
				if (play.contains(touchX, touchY)) {
					isPlayBtnPressed = true;
				} else if (play1.contains(touchX, touchY)) {
					isPlay1BtnPressed = true;
				} else if (moreapp.contains(touchX, touchY)) {
					isMoreBtnPressed = true;
				} else if (option.contains(touchX, touchY)) {
					isOptionBtnPressed = true;
				} else if (share.contains(touchX, touchY)) {
					isShareBtnPressed = true;
				}
			}
			if (e.getAction() == MotionEvent.ACTION_UP)
			{
				touchX = (int) e.getX();
				touchY = (int) e.getY();
				// Only the first flag that is set is cleared, in the same order the press checks
				// use.
				if (isPlayBtnPressed) {
					isPlayBtnPressed = false;
				} else if (isPlay1BtnPressed) {
					isPlay1BtnPressed = false;
				} else if (isMoreBtnPressed) {
					isMoreBtnPressed = false;
				} else if (isOptionBtnPressed) {
					isOptionBtnPressed = false;
				} else if (isShareBtnPressed) {
					isShareBtnPressed = false;
				}


				// The action depends only on where the finger lifts, so a press that started
				// elsewhere still triggers it.
				if (play.contains(touchX, touchY)) {

					player = LoadImage.player;
					sleep=LoadImage.sleeping_ninja;
					scate= LoadImage.scate_ninja;
					background=LoadImage.gamebg;
					ApplicationView.ishomepage = false;
					// Both character buttons set the same flags and differ only in the bitmaps
					// they assign.
					ApplicationView.resetGameLevel=true;
					ApplicationView.isPlayingMode=true;

				}
				else if (play1.contains(touchX, touchY))
				{
					player = LoadImage.player1;
					sleep=LoadImage.sleeping_hattori;
					scate= LoadImage.scate_hattori;
					background=LoadImage.gamebg1;
					ApplicationView.ishomepage = false;
					ApplicationView.resetGameLevel=true;
					ApplicationView.isPlayingMode=true;

				}
				else if (moreapp.contains(touchX, touchY))
				{
					Intent in = new Intent(Intent.ACTION_VIEW,Uri.parse(Data.defaultUrl));
					ApplicationView.ctx.startActivity(in);
				}

				else if (option.contains(touchX, touchY))
				{
					ApplicationView.isOptionPage = true;
					Options.isOptionTouch =true;
					// Home touches stay off after this until some other code sets isHomeTouch back
					// to true.
					isHomeTouch = false;
				}


				else if (share.contains(touchX, touchY))
				{
					shareTextUrl();
				}
			}

		}
		return true;
	}


	private void shareTextUrl() 
	{
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		// With this flag, the activity the user picks is cleared from the task when the task is
		// reset.
		share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		// Add data to the intent, the receiving app will decide
		// what to do with it.
		share.putExtra(Intent.EXTRA_SUBJECT,"Play with more entertaining games :");
		share.putExtra(Intent.EXTRA_TEXT, Data.RateUrl);

		// The chooser lets the user pick the receiving app each time instead of using a default.
		ApplicationView.ctx.startActivity(Intent.createChooser(share, "Share"));
	}


    public void menudraw(Canvas canvas)
    {

        // The paints are set up again on every frame, because menudraw runs each time the home
        // page is drawn.
        strokePaint.setAntiAlias(true);
        strokePaint.setSubpixelText(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(2);
        fillPaint.setColor(ApplicationView.ctx.getResources().getColor(R.color.white));
        fillPaint.setAntiAlias(true);
        fillPaint.setSubpixelText(true);
        strokePaint.setColor(ApplicationView.ctx.getResources().getColor(R.color.strokeColor));
        strokePaint.setTypeface(AppActivity.text);
        fillPaint.setTypeface(AppActivity.text);
        strokePaint.setTextSize(ApplicationView.displayH/20.0f);
        fillPaint.setTextSize(ApplicationView.displayH/20.0f);
        // x is the horizontal middle of the character buttons; each label is shifted left by half
        // its measured width to center it.
        btnX =  (int) (ApplicationView.displayW*0.4) +LoadImage.homeBtn.getWidth()/2;
        // The baseline sits at 70% of the button height; with the example sizes this is
        // 256+70=326.
        btnY =  (int) (ApplicationView.displayH*0.32 + LoadImage.homeBtn.getHeight()*0.7);
        dist = 0;

        // Drawing the same text first with the stroke paint and then with the fill paint gives
        // outlined lettering.
        canvas.drawText(ApplicationView.ctx.getString(R.string.ninja),(float) ((btnX)-strokePaint.measureText(ApplicationView.ctx.getString(R.string.ninja))*0.5),btnY+dist,strokePaint);
        canvas.drawText(ApplicationView.ctx.getString(R.string.ninja),(float) ((btnX)-strokePaint.measureText(ApplicationView.ctx.getString(R.string.ninja))*0.5),btnY+dist,fillPaint);



        btnX =  (int) (ApplicationView.displayW*0.4) +LoadImage.homeBtn.getWidth()/2;
        // Adds the same height-plus-half offset as the second button, so this baseline is
        // 256+100+70+50=476 with the example sizes.
        btnY =  (int) (ApplicationView.displayH*0.32 + LoadImage.homeBtn.getHeight() + LoadImage.homeBtn.getHeight()*0.7f);
        dist = LoadImage.homeBtn.getHeight()/2;

        canvas.drawText(ApplicationView.ctx.getString(R.string.hattori),(float) ((btnX)-strokePaint.measureText(ApplicationView.ctx.getString(R.string.hattori))*0.5),btnY+dist,strokePaint);
        canvas.drawText(ApplicationView.ctx.getString(R.string.hattori),(float) ((btnX)-strokePaint.measureText(ApplicationView.ctx.getString(R.string.hattori))*0.5),btnY+dist,fillPaint);


    }
}
