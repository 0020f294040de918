/*
 * Animates the wheel arrow on the main thread: message 1 is one spin tick, and message 2 switches
 * the owning PointActivity into its slowing phase. It reads and writes the activity's spin fields
 * directly and ends the spin by calling showPrizeResult.
 */
package com.draneza.joydraw.ui.tabs.lot;

import android.os.Handler;
import android.os.Message;

class SpinHandler extends Handler
{
    final PointActivity owner;

    SpinHandler(PointActivity owner)
    {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg)
    {
        switch (msg.what)
        {
            case 1:
            {
                // Ticks that arrive after the spin has ended are ignored.
                if (this.owner.spinning)
                {
                    if (this.owner.arrowDrawable != null)
                    {
                        // The level shown is the value from before this tick's advance.
                        this.owner.arrowDrawable.setLevel(this.owner.rotation);
                    }
                    // advance the arrow by one of 13 sectors (drawable levels run up to 10000)
                    this.owner.rotation += 769.2308f;
                    // rotation is an int, so each += truncates: 0, 769, 1538, 2307 and so on. From
                    // 9997 the sum 10766 wraps to 769 rather than 0.
                    if (this.owner.rotation >= 10000)
                    {
                        this.owner.rotation = 769;
                    }
                    if (this.owner.stopping)
                    {
                        // The delay grows by 12 per tick only while stopping is set.
                        this.owner.tickDelay += 12;
                    }
                    // After tickDelay passes 220 it stays past it. The result is shown on the
                    // second time sectorIndex reaches targetSector, up to 26 ticks later.
                    if (this.owner.tickDelay > this.owner.stopTickDelay)
                    {
                        this.owner.stopping = false;
                        if (this.owner.sectorIndex == this.owner.targetSector)
                        {
                            if (this.owner.stopCount == 1)
                            {
                                this.owner.showPrizeResult();
                            }
                            else
                            {
                                this.owner.stopCount++;
                            }
                        }
                    }
                    this.owner.sectorIndex++;
                    // Keeps sectorIndex within 1 to 13: 13 stays, and 14 becomes 1.
                    if (this.owner.sectorIndex > 13)
                    {
                        this.owner.sectorIndex -= 13;
                    }
                }
            }
            break;

            case 2:
                this.owner.markStopping();
                break;
        }
    }
}
