package com.gallerel.activitys.activitys4.connectfour;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.gallerel.AndroidHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Connect Four board: the player (red) taps a column to drop a disc, the computer (yellow) answers
 * after a short pause. Four in a row, a column or a diagonal wins; a full board is a draw. The
 * result goes to ConnectFour through click_win, click_loss or click_draw.
 */
public class BoardView extends View {
    static final int EMPTY = 0, PLAYER = 1, CPU = 2;
    /**
     * Defaults to 7 x 6. setGrids changes both and builds a new board.
     */
    int cols = 7, rows = 6;
    /** board[row][col], row 0 at the top. */
    int[][] board = new int[rows][cols];
    boolean game_over, cpu_turn;
    /** The cells of the winning line, drawn with a ring. */
    final List<int[]> win_line = new ArrayList<>();
    float cell, left, top;
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    final Random random = new Random();

    public BoardView(Context context) {
        super(context);
    }

    public BoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The board's size in columns and rows; starts a new game. */
    public void setGrids(int columns, int rows) {
        this.cols = columns;
        this.rows = rows;
        start();
        // start must run first so the board has the new size before the cells are measured. cell
        // stays 0 until the view has a size, and taps and drawing are ignored until then.
        changeDimen();
    }

    /** Fits the cells into the view's current size. */
    public void changeDimen() {
        // Cells are square and sized to the tighter side, then the board is centred. A 700 x 900
        // view with 7 x 6 gives cell 100, left 0, top 150.
        cell = Math.min(getWidth() / (float) cols, getHeight() / (float) rows);
        left = (getWidth() - cell * cols) / 2;
        top = (getHeight() - cell * rows) / 2;
        invalidate();
    }

    /** A new game, the player first. */
    public void start() {
        board = new int[rows][cols];
        game_over = false;
        cpu_turn = false;
        win_line.clear();
        invalidate();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && cell > 0) {
            // Only the column counts; the height of the tap is ignored.
            int col = (int) ((event.getX() - left) / cell);
            if (col >= 0 && col < cols)
                player_move(col);
        }
        return true;
    }

    /** The player's disc into col; refused while the computer plays, after the end, or in a full column. */
    boolean player_move(int col) {
        // drop_row < 0 means the column is full.
        if (game_over || cpu_turn || drop_row(col) < 0) {
            AndroidHelper.play(AndroidHelper.sound_error);
            return false;
        }
        AndroidHelper.play(AndroidHelper.sound_click);
        if (play(col, PLAYER))
            return true;
        // Blocks the player's taps until the computer's move runs after the 400 ms pause.
        cpu_turn = true;
        postDelayed(() -> {
            cpu_turn = false;
            if (!game_over)
                play(cpu_column(), CPU);
        }, 400);
        return true;
    }

    /** Drops a disc of who into col; true when that ended the game (and the result was reported). */
    boolean play(int col, int who) {
        // The caller must pick a column with room, because a full column would give row -1 here.
        int row = drop_row(col);
        board[row][col] = who;
        invalidate();
        if (wins(row, col, who, true)) {
            game_over = true;
            if (who == PLAYER) {
                AndroidHelper.play(AndroidHelper.sound_win);
                ConnectFour.click_win.performClick();
            } else {
                AndroidHelper.play(AndroidHelper.sound_loss);
                ConnectFour.click_loss.performClick();
            }
            return true;
        }
        if (who == CPU)
            AndroidHelper.play(AndroidHelper.sound_click);
        // A draw only when no column has room and nobody has won.
        for (int c = 0; c < cols; c++)
            if (drop_row(c) >= 0)
                return false;
        game_over = true;
        ConnectFour.click_draw.performClick();
        return true;
    }

    /** The row a disc dropped into col lands on, or -1 when the column is full. */
    int drop_row(int col) {
        for (int r = rows - 1; r >= 0; r--)
            if (board[r][col] == EMPTY)
                return r;
        return -1;
    }

    /** Whether the disc of who at (row, col) makes four in a line; mark keeps the line for drawing. */
    boolean wins(int row, int col, int who, boolean mark) {
        // The four directions are right, down and the two diagonals. Each is walked both ways from
        // the new disc, so the disc can sit anywhere in the line.
        int[][] dirs = {{0, 1}, {1, 0}, {1, 1}, {1, -1}};
        for (int[] d : dirs) {
            List<int[]> line = new ArrayList<>();
            line.add(new int[]{row, col});
            for (int s = -1; s <= 1; s += 2) {
                int r = row + d[0] * s, c = col + d[1] * s;
                while (r >= 0 && r < rows && c >= 0 && c < cols && board[r][c] == who) {
                    line.add(new int[]{r, c});
                    r += d[0] * s;
                    c += d[1] * s;
                }
            }
            // Five or more in a line also wins, and every cell of the line gets a ring.
            if (line.size() >= 4) {
                if (mark)
                    win_line.addAll(line);
                return true;
            }
        }
        return false;
    }

    /** Would a disc of who in col win at once? */
    boolean wins_in(int col, int who) {
        int row = drop_row(col);
        if (row < 0)
            return false;
        // The disc is placed only for the test and removed again, leaving the board as it was.
        board[row][col] = who;
        boolean w = wins(row, col, who, false);
        board[row][col] = EMPTY;
        return w;
    }

    /**
     * The computer's column: its own win, else blocking the player's win, else a column that does
     * not give the player a win on top of it, preferring the middle, with some chance.
     */
    int cpu_column() {
        for (int c = 0; c < cols; c++)
            if (wins_in(c, CPU))
                return c;
        for (int c = 0; c < cols; c++)
            if (wins_in(c, PLAYER))
                return c;
        List<Integer> safe = new ArrayList<>(), any = new ArrayList<>();
        for (int c = 0; c < cols; c++) {
            int row = drop_row(c);
            if (row < 0)
                continue;
            any.add(c);
            board[row][c] = CPU;
            // With the computer's disc placed, this checks whether the player could then win in
            // the cell above it. Row 0 has no cell above.
            boolean gives = row > 0 && wins_in(c, PLAYER);
            board[row][c] = EMPTY;
            if (!gives)
                safe.add(c);
        }
        // If every open column hands the player a win, any open column is used.
        List<Integer> from = safe.isEmpty() ? any : safe;
        // Middle columns are weighted higher: weight = distance from the edge + 1.
        int total = 0;
        for (int c : from)
            total += Math.min(c, cols - 1 - c) + 1;
        // With 7 columns the weights are 1,2,3,4,3,2,1, a total of 16, so column 3 is picked 4
        // times in 16.
        int pick = random.nextInt(total);
        for (int c : from) {
            pick -= Math.min(c, cols - 1 - c) + 1;
            if (pick < 0)
                return c;
        }
        // Not reached, since pick starts below total.
        return from.get(0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (cell <= 0)
            return;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#1565C0"));
        canvas.drawRect(left, top, left + cell * cols, top + cell * rows, paint);
        float rad = cell * 0.4f;
        for (int r = 0; r < rows; r++)
            for (int c = 0; c < cols; c++) {
                paint.setColor(board[r][c] == PLAYER ? Color.parseColor("#E53935")
                        : board[r][c] == CPU ? Color.parseColor("#FDD835") : Color.WHITE);
                canvas.drawCircle(left + cell * (c + 0.5f), top + cell * (r + 0.5f), rad, paint);
            }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(cell / 10);
        paint.setColor(Color.parseColor("#2E7D32"));
        for (int[] p : win_line)
            canvas.drawCircle(left + cell * (p[1] + 0.5f), top + cell * (p[0] + 0.5f), rad, paint);
    }
}
