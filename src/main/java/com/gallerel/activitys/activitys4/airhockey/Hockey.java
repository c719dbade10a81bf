package com.gallerel.activitys.activitys4.airhockey;

/**
 * The air hockey table: the puck, the player's mallet (bottom half, dragged) and the computer's
 * mallet (top half, moved toward the puck at a speed set by AirHockey2.Level). The player scores in
 * the top goal, the computer in the bottom one; the first to GOALS goals ends the game.
 */
public class Hockey {
    /** Goals of the game in play (folded into the screen's totals when a game ends). */
    public static int score_player, score_com;
    static final int GOALS = 5;
    static final int NONE = 0, PLAYER = 1, COM = 2;

    final float w, h, goal_half, puck_r, mallet_r;
    float puck_x, puck_y, puck_vx, puck_vy;
    float me_x, me_y, me_vx, me_vy;
    float com_x, com_y;
    /** The computer's top speed in px per second. */
    final float com_speed;

    Hockey(float w, float h, int level) {
        this.w = w;
        this.h = h;
        // All sizes scale with the table width. For w = 1000 the goal opening is 360 px wide, the
        // puck radius is 50 and the mallet radius is 80.
        goal_half = w * 0.18f;
        puck_r = w * 0.05f;
        mallet_r = w * 0.08f;
        // Level 0 gives 0.3 w per second and each level adds 0.06 w, e.g. level 5 on w = 1000
        // gives 600 px/s.
        com_speed = w * (0.3f + level * 0.06f);
        reset(h / 2);
    }

    /** Mallets back home, the puck still on puck_y (the centre line or the side that lost the goal). */
    void reset(float puck_y) {
        puck_x = w / 2;
        this.puck_y = puck_y;
        puck_vx = puck_vy = 0;
        me_x = w / 2;
        // Each mallet starts two radii from its own end of the table.
        me_y = h - mallet_r * 2;
        com_x = w / 2;
        com_y = mallet_r * 2;
        me_vx = me_vy = 0;
    }

    /** The player drags the mallet: it stays in the bottom half and inside the table. */
    void move_me(float x, float y, float dt) {
        float nx = clamp(x, mallet_r, w - mallet_r);
        // Keeps the whole mallet below the centre line.
        float ny = clamp(y, h / 2 + mallet_r, h - mallet_r);
        // A dt of 0 (a touch-down) keeps the old velocity, so jumping to the finger does not count
        // as a huge speed.
        if (dt > 0) {
            me_vx = (nx - me_x) / dt;
            me_vy = (ny - me_y) / dt;
        }
        me_x = nx;
        me_y = ny;
        hit(me_x, me_y, me_vx, me_vy);
    }

    /** Advances the table by dt seconds; returns who scored (NONE, PLAYER or COM). */
    int step(float dt) {
        // The computer: strikes a puck in its half that is not already going down, aiming at
        // the player's goal; else it guards its own goal.
        float tx, ty;
        if (puck_y < h / 2 + puck_r && puck_vy < w * 0.1f) {
            // The puck is below the player's goal line here, so gy > 0 and g is never 0.
            float gx = w / 2 - puck_x, gy = h - puck_y, g = (float) Math.hypot(gx, gy);
            // The target stands behind the puck on the line to the player's goal, at 0.7 of the
            // contact distance, so reaching it overlaps and pushes the puck.
            tx = puck_x - gx / g * (puck_r + mallet_r) * 0.7f;
            ty = puck_y - gy / g * (puck_r + mallet_r) * 0.7f;
        } else {
            tx = clamp(puck_x, w / 2 - goal_half, w / 2 + goal_half);
            ty = mallet_r * 2;
        }
        float dx = tx - com_x, dy = ty - com_y, d = (float) Math.hypot(dx, dy), max = com_speed * dt;
        float cvx = 0, cvy = 0;
        if (d > 0) {
            // The mallet moves at most com_speed * dt this step. f = 1 means it reaches the
            // target.
            float f = Math.min(1, max / d);
            cvx = dx * f / dt;
            cvy = dy * f / dt;
            com_x = clamp(com_x + dx * f, mallet_r, w - mallet_r);
            com_y = clamp(com_y + dy * f, mallet_r, h / 2 - mallet_r);
        }
        hit(com_x, com_y, cvx, cvy);
        // The player's mallet speed was already used in move_me, so here it pushes with zero speed
        // and is then cleared.
        hit(me_x, me_y, 0, 0);
        me_vx = me_vy = 0;
        // Caught between the two mallets the puck slips out sideways.
        if (Math.hypot(puck_x - com_x, puck_y - com_y) < (puck_r + mallet_r) * 0.99f)
            puck_vx = (puck_x >= com_x ? 1 : -1) * w;

        puck_x += puck_vx * dt;
        puck_y += puck_vy * dt;
        // Speed falls to 60% per second whatever the frame rate, e.g. two 0.5 s steps each
        // multiply it by about 0.775.
        float friction = (float) Math.pow(0.6, dt);
        puck_vx *= friction;
        puck_vy *= friction;
        if (puck_x < puck_r) {
            puck_x = puck_r;
            puck_vx = Math.abs(puck_vx);
        } else if (puck_x > w - puck_r) {
            puck_x = w - puck_r;
            puck_vx = -Math.abs(puck_vx);
        }
        boolean in_goal = Math.abs(puck_x - w / 2) < goal_half;
        if (puck_y < puck_r) {
            // Inside the goal opening the puck is not bounced, and it scores only once its centre
            // is past the end line.
            if (in_goal && puck_y < 0) {
                score_player++;
                // The puck restarts two radii from the centre line on the side that conceded.
                reset(h / 2 - puck_r * 2);
                return PLAYER;
            }
            if (!in_goal) {
                puck_y = puck_r;
                puck_vy = Math.abs(puck_vy);
            }
        } else if (puck_y > h - puck_r) {
            if (in_goal && puck_y > h) {
                score_com++;
                reset(h / 2 + puck_r * 2);
                return COM;
            }
            if (!in_goal) {
                puck_y = h - puck_r;
                puck_vy = -Math.abs(puck_vy);
            }
        }
        return NONE;
    }

    /** A mallet at (x, y) moving at (vx, vy) touching the puck pushes it off and gives it speed. */
    void hit(float x, float y, float vx, float vy) {
        float dx = puck_x - x, dy = puck_y - y, d = (float) Math.hypot(dx, dy), min = puck_r + mallet_r;
        // At d == 0 there is no direction to push along, so nothing is done.
        if (d >= min || d == 0)
            return;
        float nx = dx / d, ny = dy / d;
        puck_x = x + nx * min;
        puck_y = y + ny * min;
        // rel is the speed along the contact normal relative to the mallet. Only a puck moving
        // toward the mallet is reflected.
        float rel = (puck_vx - vx) * nx + (puck_vy - vy) * ny;
        if (rel < 0) {
            puck_vx -= 2 * rel * nx;
            puck_vy -= 2 * rel * ny;
        }
        // A mallet at rest still sends the puck off at a little speed.
        float speed = (float) Math.hypot(puck_vx, puck_vy), lo = w * 0.5f, hi = w * 4;
        // The puck's speed stays between 0.5 w and 4 w per second.
        if (speed < lo) {
            puck_vx = nx * lo;
            puck_vy = ny * lo;
        } else if (speed > hi) {
            puck_vx *= hi / speed;
            puck_vy *= hi / speed;
        }
    }

    /** Who has won the game, or NONE. */
    int winner() {
        return score_player >= GOALS ? PLAYER : score_com >= GOALS ? COM : NONE;
    }

    static float clamp(float v, float lo, float hi) {
        return Math.max(lo, Math.min(hi, v));
    }
}
