package com.welvilia.manor.flake;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.View;

import java.util.ArrayList;
import java.util.Random;

/**
 * Falling flakes (filled circles) for the success popup. Each frame moves the flakes by the time
 * since the last frame while running (between resume() and pause()); a flake that leaves the
 * bottom starts again above the top at a new place.
 */
public class FlakeView extends View {

	private static class Flake {
		float x; // fraction of the view's width
		float y; // px
		float radius; // px
		float speed; // px per second
	}

	private final ArrayList<Flake> flakes = new ArrayList<Flake>();
	private final Random random = new Random();
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float density;
	private boolean running = false;
	private long lastFrameTime = 0;

	public FlakeView(Context context) {
		super(context);
		paint.setColor(0xFFFFB300);
		density = getResources().getDisplayMetrics().density;
	}

	public void addFlakes(int quantity) {
		for (int i = 0; i < quantity; i++) {
			Flake flake = new Flake();
			flake.x = random.nextFloat();
			flake.radius = (4 + random.nextFloat() * 6) * density;
			flake.speed = (60 + random.nextFloat() * 120) * density;
			flake.y = -flake.radius - random.nextFloat() * 150 * density;
			flakes.add(flake);
		}
		invalidate();
	}

	public void pause() {
		running = false;
	}

	public void resume() {
		running = true;
		lastFrameTime = 0;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		long now = SystemClock.uptimeMillis();
		// no big jump after a pause or while the view was not drawn
		float seconds = lastFrameTime == 0 ? 0 : Math.min(now - lastFrameTime, 100) / 1000f;
		lastFrameTime = now;
		int width = getWidth();
		int height = getHeight();
		for (Flake flake : flakes) {
			if (running) {
				flake.y += flake.speed * seconds;
				if (flake.y - flake.radius > height) {
					flake.y = -flake.radius;
					flake.x = random.nextFloat();
				}
			}
			canvas.drawCircle(flake.x * width, flake.y, flake.radius, paint);
		}
		if (running && !flakes.isEmpty()) {
			postInvalidateOnAnimation();
		}
	}
}
