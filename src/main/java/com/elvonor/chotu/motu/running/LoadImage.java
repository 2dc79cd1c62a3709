/*
 * Decodes every drawable the game draws and rescales each to a size derived from the screen size
 * and block size held in ApplicationView, storing the results in static fields that other classes
 * read directly. loadBitmap must run after ApplicationView's displayW, displayH, blockW and blockH
 * hold real values, because it reads them once at call time. Each image is decoded at full size
 * and then replaced by a filtered, scaled copy. Calling loadBitmap again overwrites every static
 * field with new bitmaps.
 */
package com.elvonor.chotu.motu.running;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class LoadImage {
	/**
	 * These are static, so all LoadImage instances share one set of images, and the most recent
	 * loadBitmap call decides their sizes.
	 */
	public static Bitmap gamebg,gamebg1,menubar,menubar1,retry,retry1,next,next1,home1,home,reset,option,
	option1,share,share1,moreapps,moreapps1,homebg,pause,diamond,coinspt,skateboard,sleepButton,sleepButton1,
			levelcomp,homeBtn,homeBtn1,cloth,cloth1,soundon;
	public static Bitmap player,player1;
	/**
	 * These are per-instance working sizes, set inside loadBitmap to the display size plus one
	 * pixel.
	 */
	public float displayW,displayH;
	public static float blockH,blockW;
	public static  Bitmap[] path;
	public static  Bitmap[] destructor;
	public static Bitmap scate_ninja,scate_hattori,sleeping_ninja,sleeping_hattori,coin;
	
	/**
	 * Images that are strips of animation frames are scaled to an exact whole-number multiple of
	 * one frame's width, so drawing code can cut them into equal columns.
	 */
	public void loadBitmap(Context ctx) {
		// The block size is copied into the static fields before any scaling, because the cloth
		// images at the end are sized from it.
		blockH=ApplicationView.blockH;
		blockW=ApplicationView.blockW;
		
		path=new Bitmap[4];
		destructor=new Bitmap[5];		// ****************** Load Image *********************************
		// Adding one pixel makes full-screen images slightly larger than the display; for an
		// 800x480 display, backgrounds come out 801x481.
		displayW= ApplicationView.displayW+1;
		displayH= ApplicationView.displayH+1;
	
		levelcomp=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.levelcomplete);
		// Sized as 60% of the width and 80% of the height; for 801x481 this gives 480x384.
		levelcomp=Bitmap.createScaledBitmap(levelcomp, (int)(displayW*0.6),(int)(displayH*0.8f), true);
		
		// gamebg and gamebg1 are decoded from the same resource and scaled separately, so they are
		// two distinct bitmaps with the same content.
		gamebg=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.gamebg1);
		gamebg=Bitmap.createScaledBitmap(gamebg, (int)displayW,(int)displayH, true);
		
		gamebg1=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.gamebg1);	
		gamebg1=Bitmap.createScaledBitmap(gamebg1, (int)displayW,(int)displayH, true);

		homebg=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.homebg);		
		homebg=Bitmap.createScaledBitmap(homebg, (int)displayW,(int)displayH, true);
		
		sleepButton=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.sleep_button);
		// Both sides are taken from the width, so the icon stays square on any aspect ratio; 0.075
		// x 801 = 60.075, which truncates to a 60x60 icon.
		sleepButton=Bitmap.createScaledBitmap(sleepButton, (int)(displayW*0.075),(int)(displayW*0.075), true);
		
		sleepButton1=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.sleep_button1);
		sleepButton1=Bitmap.createScaledBitmap(sleepButton1, (int)(displayW*0.075),(int)(displayW*0.075), true);
		
		menubar=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.btn);
		// menubar and homeBtn decode the same btn and btn1 resources but scale them to different
		// sizes: 25% x 15% of the screen versus 20% x 10%.
		menubar=Bitmap.createScaledBitmap(menubar, (int)(displayW*0.25),(int)(displayH*0.15), true);
				
		menubar1=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.btn1);		
		menubar1=Bitmap.createScaledBitmap(menubar1, (int)(displayW*0.25),(int)(displayH*0.15), true);
		
		homeBtn=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.btn);		
		homeBtn=Bitmap.createScaledBitmap(homeBtn, (int)(displayW*0.2),(int)(displayH*0.1), true);
				
		homeBtn1=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.btn1);		
		homeBtn1=Bitmap.createScaledBitmap(homeBtn1, (int)(displayW*0.2),(int)(displayH*0.1), true);
				
		reset=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.reset);		
		reset=Bitmap.createScaledBitmap(reset, (int)(displayW*0.075),(int)(displayW*0.075), true);
		
		home=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.home);		
		home=Bitmap.createScaledBitmap(home, (int)(displayW*0.075),(int)(displayW*0.075), true);
		home1=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.home1);		
		home1=Bitmap.createScaledBitmap(home1, (int)(displayW*0.075),(int)(displayW*0.075), true);
		
		next=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.next);		
		next=Bitmap.createScaledBitmap(next, (int)(displayW*0.075),(int)(displayW*0.075), true);
		next1=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.next1);		
		next1=Bitmap.createScaledBitmap(next1, (int)(displayW*0.075),(int)(displayW*0.075), true);
		
		retry=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.retry);		
		retry=Bitmap.createScaledBitmap(retry, (int)(displayW*0.075),(int)(displayW*0.075), true);
		retry1=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.retry1);		
		retry1=Bitmap.createScaledBitmap(retry1, (int)(displayW*0.075),(int)(displayW*0.075), true);

		soundon=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.soundon);		
		soundon=Bitmap.createScaledBitmap(soundon, (int)(displayW*0.075),(int)(displayW*0.075), true);
		
		option=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.option);		
		option=Bitmap.createScaledBitmap(option, (int)(displayW*0.075),(int)(displayW*0.075), true);
		
		option1=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.option1);		
		option1=Bitmap.createScaledBitmap(option1, (int)(displayW*0.075),(int)(displayW*0.075), true);
		
		share=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.share);		
		share=Bitmap.createScaledBitmap(share, (int)(displayW*0.075),(int)(displayW*0.075), true);
		
		share1=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.share1);		
		share1=Bitmap.createScaledBitmap(share1, (int)(displayW*0.075),(int)(displayW*0.075), true);
		
		moreapps=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.moreapps);		
		moreapps=Bitmap.createScaledBitmap(moreapps, (int)(displayW*0.075),(int)(displayW*0.075), true);
		
		moreapps1=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.moreapps1);		
		moreapps1=Bitmap.createScaledBitmap(moreapps1, (int)(displayW*0.075),(int)(displayW*0.075), true);
		
		pause=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.pause);		
		// The pause icon is also square but smaller, at 5% of the width: 40x40 for a width of 801.
		pause=Bitmap.createScaledBitmap(pause, (int)(displayW*0.05),(int)(displayW*0.05), true);
		
		// All four path entries come from the same resource, and each is decoded and scaled into
		// its own bitmap at 20% of the width and 30% of the height.
		path[0]=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.a);		
		path[0]=Bitmap.createScaledBitmap(path[0], (int)(displayW*0.2),(int)(displayH*0.3), true);
		path[1]=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.a);		
		path[1]=Bitmap.createScaledBitmap(path[1], (int)(displayW*0.2),(int)(displayH*0.3), true);
		path[2]=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.a);		
		path[2]=Bitmap.createScaledBitmap(path[2], (int)(displayW*0.2),(int)(displayH*0.3), true);
		path[3]=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.a);		
		path[3]=Bitmap.createScaledBitmap(path[3], (int)(displayW*0.2),(int)(displayH*0.3), true);
		
		player=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.player);				
		// The frame width is truncated before it is multiplied by six, so the strip divides
		// exactly into six frames; for a width of 801, 88.11 becomes 88 and the strip is 528 wide.
		// The single skate images below use that same 88-pixel frame width.
		player=Bitmap.createScaledBitmap(player, (int)(displayW*0.11)*6,(int)(displayH*0.22), true);
		
		player1=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.player1);
		player1=Bitmap.createScaledBitmap(player1, (int)(displayW*0.11)*6,(int)(displayH*0.22), true);
		
		scate_ninja=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.skate);
		scate_ninja=Bitmap.createScaledBitmap(scate_ninja, (int)(displayW*0.11),(int)(displayH*0.22), true);
		
		scate_hattori=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.skate1);
		scate_hattori=Bitmap.createScaledBitmap(scate_hattori, (int)(displayW*0.11),(int)(displayH*0.22), true);
	
		sleeping_ninja=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.sleep_ninja);
		// Here the width comes from the display height and the height from the display width, the
		// reverse of most images in this method.
		sleeping_ninja=Bitmap.createScaledBitmap(sleeping_ninja, (int)(displayH*0.16),(int)(displayW*0.055), true);
		
		sleeping_hattori=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.sleep_hattori);
		sleeping_hattori=Bitmap.createScaledBitmap(sleeping_hattori, (int)(displayH*0.16),(int)(displayW*0.055), true);
		
		coinspt=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.coinspt);
		// A strip of eight square frames, each 8% of the height; for a height of 481, each frame
		// is 38 pixels and the strip is 304 wide.
		coinspt=Bitmap.createScaledBitmap(coinspt, (int)(displayH*0.08)*8,(int)(displayH*0.08), true);
		
		coin=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.coin);
		coin=Bitmap.createScaledBitmap(coin, (int)(displayH*0.08),(int)(displayH*0.08), true);	
		
		diamond=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.diamond);
		diamond=Bitmap.createScaledBitmap(diamond, (int)(displayH*0.1),(int)(displayH*0.1), true);	
		
		skateboard=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.skateboard);
		skateboard=Bitmap.createScaledBitmap(skateboard, (int)(displayH*0.1),(int)(displayH*0.05), true);	
		
		destructor[0]=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.des);
		// destructor[0] to [2] are strips of eight frames whose frame width depends on the height.
		// destructor[1] is the exception to square frames: each frame is 30% of the height wide
		// but only 12% tall.
		destructor[0]=Bitmap.createScaledBitmap(destructor[0], (int)(displayH*0.2)*8,(int)(displayH*0.2), true);	
		
		destructor[1]=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.des1);
		destructor[1]=Bitmap.createScaledBitmap(destructor[1], (int)(displayH*0.3)*8,(int)(displayH*0.12), true);	
		
		destructor[2]=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.des2);
		destructor[2]=Bitmap.createScaledBitmap(destructor[2], (int)(displayH*0.15)*8,(int)(displayH*0.15), true);
		
		destructor[3]=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.des3);
		// destructor[3] and [4] are three-frame strips whose frame width depends on the display
		// width rather than the height.
		destructor[3]=Bitmap.createScaledBitmap(destructor[3], (int)(displayW*0.06)*3,(int)(displayH*0.25), true);
		
		destructor[4]=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.des4);
		destructor[4]=Bitmap.createScaledBitmap(destructor[4], (int)(displayW*0.25)*3,(int)(displayH*0.08), true);
		
		cloth=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.cloth);
		// Eight blocks wide and one block tall; multiplying before the cast means the width is
		// rounded once, not per block.
		cloth=Bitmap.createScaledBitmap(cloth, (int)(blockW*8),(int)(blockH), true);
		
		cloth1=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.coat);
		cloth1=Bitmap.createScaledBitmap(cloth1, (int)(blockW*8),(int)(blockH), true);		
		
	}
}
