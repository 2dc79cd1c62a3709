/*
 * Animates a sprite strip split into eight equal columns, each of which moves separately as its
 * own BallAnimation piece. Only the constructor taking int coordinates creates the pieces and
 * bombBrust. paintBox therefore needs an object built that way, because the other constructors
 * leave lockBox null.
 */
package com.elvonor.chotu.motu.running;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

public class LockCrackAnimation {
	public BallAnimation[] lockBox;
	public BallAnimation bombBrust ;	
	Bitmap img;
	float x_cor,y_cor;
	int framecount=0;
	private int delay=0;
	public LockCrackAnimation(Bitmap img, float x_cor, float y_cor) {
		this.img = img;
		this.x_cor = x_cor;
		this.y_cor = y_cor;
	}
	public LockCrackAnimation(Bitmap img, float x_cor, float y_cor,int framecount) {
		this.img = img;
		this.x_cor = x_cor;
		this.y_cor = y_cor;
	}
	/**
	 * Every piece starts at the same point and is told its index, and bombBrust is given the full
	 * image at that same point.
	 */
	public LockCrackAnimation(Bitmap img, int x, int y) {
		this.lockBox= new BallAnimation[8];
		this.bombBrust=new BallAnimation(img,x,y);
		this.img=img;
		for (int i = 0; i <lockBox.length; i++) {	
			lockBox[i]= new BallAnimation(x,y,i);
		}
	}
	protected void paintBox(Canvas c) {
		for (int i = 0; i < lockBox.length; i++) {
			// each piece draws its own eighth of the sprite strip
			c.drawBitmap(img,	new Rect(img.getWidth()/8* i,0,(img.getWidth()/8* i) + img.getWidth()/8,img.getHeight()),	new Rect(lockBox[i].animx,lockBox[i].animy,(int)(lockBox[i].animx+ApplicationView.blockW),(int)(lockBox[i].animy+ApplicationView.blockH)),null);
			lockBox[i].projectile_loop();
		}
	}

}
