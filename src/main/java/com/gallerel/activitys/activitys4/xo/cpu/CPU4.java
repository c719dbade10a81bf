/*
 * Chooses the computer's next move on a 4x4 tic-tac-toe board stored in the shared static array
 * XO_Game4.Game4_Box_value, whose sixteen cells are laid out row by row (row r, column c at index
 * 4*r + c). A cell holding 0 is treated as open, and Xo1.Game_CPU and Xo1.Game_You mark the two
 * sides. CPU4() runs a fixed cascade of strategies and returns the first box index any of them
 * yields. The order is: complete a computer line that has one gap, block a player line that has
 * one gap, extend a line with two computer marks and two gaps, extend a line with one computer
 * mark and three gaps, and finally take any open cell. Every strategy only reads the board and
 * signals "nothing found" with -1, so the caller must write the mark into the array itself. The
 * random strategies fill a candidate list and draw from it uniformly, so a cell that several lines
 * list more than once is proportionally more likely to be picked.
 */
package com.gallerel.activitys.activitys4.xo.cpu;

import com.gallerel.activitys.activitys4.xo.XO_Game4;
import com.gallerel.activitys.activitys4.xo.Xo1;

import java.util.ArrayList;
import java.util.Random;

/**
 * Holds only static methods and no fields, so every decision is recomputed from the current board
 * array on each call and nothing carries over between moves.
 */
public class CPU4 {


    /**
     * برنامه اصلی هوش مصنوعی
     */
    public static int CPU4() {
        // CPU4() declares a return type, so it is a static method that shares the class name
        // rather than a constructor, and callers reach it as CPU4.CPU4(). result takes each
        // strategy's answer in turn: -1 means that strategy found nothing, and any index from 0 to
        // 15 stops the cascade at once.
        int result;

        //بررسی برد کامپیوتر
        result = CPU4_win();
        // Winning is tested before blocking, so when both sides have a line with a single gap the
        // computer completes its own line instead of blocking. Swapping these two steps would give
        // up immediate wins.
        if (result > -1)
            return result;

        //بررسی باخت ما و برد کامپیوتر در صورتی که ما برنده بشیم
        result = CPU4_You_no_win();
        // Blocking comes before all random choices because a player line with three marks and one
        // open cell lets the player complete four in a row on the next turn.
        if (result > -1)
            return result;

        //بررسی بردی بای رندوم خریری دو خانه ای کامپیوتر
        result = CPU4_rand3();
        // The two-mark strategy runs before the one-mark strategy. For example, with computer
        // marks at 0 and 15 and cells 5 and 10 open, the main diagonal qualifies, so 5 or 10 is
        // returned even though one-mark lines may also exist.
        if (result > -1)
            return result;

        //بررسی بردی بای رندوم خطی یک خانه ای کامپیوتر
        result = CPU4_rand2();
        // Reached only when no line holds two computer marks with two open cells. On an empty
        // board every line has zero computer marks, so this also returns -1 and the cascade falls
        // through to the fully random pick.
        if (result > -1)
            return result;

        //بررسی بردی بای رندوم کلی کامپیوتر
        result = CPU4_rand1();
        // The fully random pick returns -1 only when no cell holds 0, that is, when the board is
        // full.
        if (result > -1) {
            return result;
        }
        // Reached only on a full board, so callers must treat -1 as "no move" and must not use it
        // as an array index.
        return -1;
    }

    /**
     * بررسی برد کامپیوتر در صورتی امکان پذیر باشد
     * @return the box index, or -1
     */
    static private int CPU4_win() {
        //---- بررسی ردیف اول
        if (XO_Game4.Game4_Box_value[0] == 0
                && XO_Game4.Game4_Box_value[1] == Xo1.Game_CPU
                && XO_Game4.Game4_Box_value[2] == Xo1.Game_CPU
                && XO_Game4.Game4_Box_value[3] == Xo1.Game_CPU
                ) {
            // Scans ten lines in a fixed order: rows 0 to 3, columns 0 to 3, the main diagonal
            // 0-5-10-15 and the anti-diagonal 3-6-9-12. For each line it tries each of the four
            // positions as the single open cell while the other three hold the computer's mark,
            // giving 40 patterns in total. The first match returns its open index, so if two lines
            // can be completed, the one earlier in this order is chosen. A line that contains any
            // player mark never matches.
            return 0;//RowOne_0
        } else if (XO_Game4.Game4_Box_value[0] == Xo1.Game_CPU
                && XO_Game4.Game4_Box_value[1] == 0
                && XO_Game4.Game4_Box_value[2] == Xo1.Game_CPU
                && XO_Game4.Game4_Box_value[3] == Xo1.Game_CPU
                ) {
            // In each branch, the single position tested for 0 is the index returned; here the
            // second cell of row 0 is open, so 1 is returned.
            return 1;//RowOne_1
        } else if (XO_Game4.Game4_Box_value[0] == Xo1.Game_CPU
                && XO_Game4.Game4_Box_value[1] == Xo1.Game_CPU
                && XO_Game4.Game4_Box_value[2] == 0
                && XO_Game4.Game4_Box_value[3] == Xo1.Game_CPU
                ) {
            return 2;//RowOne_2
        } else if (XO_Game4.Game4_Box_value[0] == Xo1.Game_CPU
                && XO_Game4.Game4_Box_value[1] == Xo1.Game_CPU
                && XO_Game4.Game4_Box_value[2] == Xo1.Game_CPU
                && XO_Game4.Game4_Box_value[3] == 0
                ) {
            return 3;//RowOne_3
        }


        // ---- بررسی ردیف دوم
        else if (XO_Game4.Game4_Box_value[4] == 0
                && XO_Game4.Game4_Box_value[5] == Xo1.Game_CPU
                && XO_Game4.Game4_Box_value[6] == Xo1.Game_CPU
                && XO_Game4.Game4_Box_value[7] == Xo1.Game_CPU
                ) {
            // Row 1 covers indices 4 to 7, that is, 4*1 plus the column number.
            return 4;//RowTyo_0
        } else if (XO_Game4.Game4_Box_value[4] == Xo1.Game_CPU
                && XO_Game4.Game4_Box_value[5] == 0
                && XO_Game4.Game4_Box_value[6] == Xo1.Game_CPU
                && XO_Game4.Game4_Box_value[7] == Xo1.Game_CPU
                ) {
            return 5;//RowTyo_1
        } else if (XO_Game4.Game4_Box_value[4] == Xo1.Game_CPU
                && XO_Game4.Game4_Box_value[5] == Xo1.Game_CPU
                && XO_Game4.Game4_Box_value[6] == 0
                && XO_Game4.Game4_Box_value[7] == Xo1.Game_CPU
                ) {
            return 6;//RowTyo_2
        } else if (XO_Game4.Game4_Box_value[4] == Xo1.Game_CPU
                && XO_Game4.Game4_Box_value[5] == Xo1.Game_CPU
                && XO_Game4.Game4_Box_value[6] == Xo1.Game_CPU
                && XO_Game4.Game4_Box_value[7] == 0
                ) {
            return 7;//RowTyo_3
        }
        // ---- بررسی ردیف سوم
        else if (XO_Game4.Game4_Box_value[8] == 0
                && XO_Game4.Game4_Box_value[9] == Xo1.Game_CPU
                && XO_Game4.Game4_Box_value[10] == Xo1.Game_CPU
                && XO_Game4.Game4_Box_value[11] == Xo1.Game_CPU
                ) {
            // Row 2 covers indices 8 to 11.
            return 8;//RowThree_0
        } else if (XO_Game4.Game4_Box_value[8] == Xo1.Game_CPU
                && XO_Game4.Game4_Box_value[9] == 0
                && XO_Game4.Game4_Box_value[10] == Xo1.Game_CPU
                && XO_Game4.Game4_Box_value[11] == Xo1.Game_CPU
                ) {
            return 9;//RowThree_1
        } else if (XO_Game4.Game4_Box_value[8] == Xo1.Game_CPU
                && XO_Game4.Game4_Box_value[9] == Xo1.Game_CPU
                && XO_Game4.Game4_Box_value[10] == 0
                && XO_Game4.Game4_Box_value[11] == Xo1.Game_CPU
                ) {
            return 10;//RowThree_2
        } else if (XO_Game4.Game4_Box_value[8] == Xo1.Game_CPU
                && XO_Game4.Game4_Box_value[9] == Xo1.Game_CPU
                && XO_Game4.Game4_Box_value[10] == Xo1.Game_CPU
                && XO_Game4.Game4_Box_value[11] == 0
                ) {
            return 11;//RowThree_3
        }
        // ---- بررسی ردیف چهارم
        else if (XO_Game4.Game4_Box_value[12] == 0
                && XO_Game4.Game4_Box_value[13] == Xo1.Game_CPU
                && XO_Game4.Game4_Box_value[14] == Xo1.Game_CPU
                && XO_Game4.Game4_Box_value[15] == Xo1.Game_CPU
                ) {
            // Row 3 covers indices 12 to 15, the last row of the array.
            return 12;//RowFour_0
        } else if (XO_Game4.Game4_Box_value[12] == Xo1.Game_CPU
                && XO_Game4.Game4_Box_value[13] == 0
                && XO_Game4.Game4_Box_value[14] == Xo1.Game_CPU
                && XO_Game4.Game4_Box_value[15] == Xo1.Game_CPU
                ) {
            return 13;//RowFour_1
        } else if (XO_Game4.Game4_Box_value[12] == Xo1.Game_CPU
                && XO_Game4.Game4_Box_value[13] == Xo1.Game_CPU
                && XO_Game4.Game4_Box_value[14] == 0
                && XO_Game4.Game4_Box_value[15] == Xo1.Game_CPU
                ) {
            return 14;//RowFour_2
        } else if (XO_Game4.Game4_Box_value[12] == Xo1.Game_CPU
                && XO_Game4.Game4_Box_value[13] == Xo1.Game_CPU
                && XO_Game4.Game4_Box_value[14] == Xo1.Game_CPU
                && XO_Game4.Game4_Box_value[15] == 0
                ) {
            return 15;//RowFour_3
        }

        // ---- بررسی ستون اول
        else if (XO_Game4.Game4_Box_value[0] == 0
                && XO_Game4.Game4_Box_value[4] == Xo1.Game_CPU
                && XO_Game4.Game4_Box_value[8] == Xo1.Game_CPU
                && XO_Game4.Game4_Box_value[12] == Xo1.Game_CPU
                ) {
            // Columns step through the array by 4, so column c covers c, c+4, c+8 and c+12; column
            // 0 is 0, 4, 8 and 12. An index such as 0 is tested again here after its row, so the
            // same index can come back from different lines.
            return 0;//ColumnOne_0
        } else if (XO_Game4.Game4_Box_value[0] == Xo1.Game_CPU
                && XO_Game4.Game4_Box_value[4] == 0
                && XO_Game4.Game4_Box_value[8] == Xo1.Game_CPU
                && XO_Game4.Game4_Box_value[12] == Xo1.Game_CPU
                ) {
            return 4;//ColumnOne_1
        } else if (XO_Game4.Game4_Box_value[0] == Xo1.Game_CPU
                && XO_Game4.Game4_Box_value[4] == Xo1.Game_CPU
                && XO_Game4.Game4_Box_value[8] == 0
                && XO_Game4.Game4_Box_value[12] == Xo1.Game_CPU
                ) {
            return 8;//ColumnOne_2
        } else if (XO_Game4.Game4_Box_value[0] == Xo1.Game_CPU
                && XO_Game4.Game4_Box_value[4] == Xo1.Game_CPU
                && XO_Game4.Game4_Box_value[8] == Xo1.Game_CPU
                && XO_Game4.Game4_Box_value[12] == 0
                ) {
            return 12;//ColumnOne_3
        }
        // ---- بررسی ستون دوم
        else if (XO_Game4.Game4_Box_value[1] == 0
                && XO_Game4.Game4_Box_value[5] == Xo1.Game_CPU
                && XO_Game4.Game4_Box_value[9] == Xo1.Game_CPU
                && XO_Game4.Game4_Box_value[13] == Xo1.Game_CPU
                ) {
            // Column 1 is 1, 5, 9 and 13.
            return 1;//ColumnTwo_0
        } else if (XO_Game4.Game4_Box_value[1] == Xo1.Game_CPU
                && XO_Game4.Game4_Box_value[5] == 0
                && XO_Game4.Game4_Box_value[9] == Xo1.Game_CPU
                && XO_Game4.Game4_Box_value[13] == Xo1.Game_CPU
                ) {
            return 5;//ColumnTwo_1
        } else if (XO_Game4.Game4_Box_value[1] == Xo1.Game_CPU
                && XO_Game4.Game4_Box_value[5] == Xo1.Game_CPU
                && XO_Game4.Game4_Box_value[9] == 0
                && XO_Game4.Game4_Box_value[13] == Xo1.Game_CPU
                ) {
            return 9;//ColumnTwo_2
        } else if (XO_Game4.Game4_Box_value[1] == Xo1.Game_CPU
                && XO_Game4.Game4_Box_value[5] == Xo1.Game_CPU
                && XO_Game4.Game4_Box_value[9] == Xo1.Game_CPU
                && XO_Game4.Game4_Box_value[13] == 0
                ) {
            return 13;//ColumnTwo_3
        }
        // ---- بررسی ستون سوم
        else if (XO_Game4.Game4_Box_value[2] == 0
                && XO_Game4.Game4_Box_value[6] == Xo1.Game_CPU
                && XO_Game4.Game4_Box_value[10] == Xo1.Game_CPU
                && XO_Game4.Game4_Box_value[14] == Xo1.Game_CPU
                ) {
            // Column 2 is 2, 6, 10 and 14.
            return 2;//ColumnThree_0
        } else if (XO_Game4.Game4_Box_value[2] == Xo1.Game_CPU
                && XO_Game4.Game4_Box_value[6] == 0
                && XO_Game4.Game4_Box_value[10] == Xo1.Game_CPU
                && XO_Game4.Game4_Box_value[14] == Xo1.Game_CPU
                ) {
            return 6;//ColumnThree_1
        } else if (XO_Game4.Game4_Box_value[2] == Xo1.Game_CPU
                && XO_Game4.Game4_Box_value[6] == Xo1.Game_CPU
                && XO_Game4.Game4_Box_value[10] == 0
                && XO_Game4.Game4_Box_value[14] == Xo1.Game_CPU
                ) {
            return 10;//ColumnThree_2
        } else if (XO_Game4.Game4_Box_value[2] == Xo1.Game_CPU
                && XO_Game4.Game4_Box_value[6] == Xo1.Game_CPU
                && XO_Game4.Game4_Box_value[10] == Xo1.Game_CPU
                && XO_Game4.Game4_Box_value[14] == 0
                ) {
            return 14;//ColumnThree_3
        }
        // ---- بررسی ستون چهارم
        else if (XO_Game4.Game4_Box_value[3] == 0
                && XO_Game4.Game4_Box_value[7] == Xo1.Game_CPU
                && XO_Game4.Game4_Box_value[11] == Xo1.Game_CPU
                && XO_Game4.Game4_Box_value[15] == Xo1.Game_CPU
                ) {
            // Column 3 is 3, 7, 11 and 15.
            return 3;//ColumnFour_0
        } else if (XO_Game4.Game4_Box_value[3] == Xo1.Game_CPU
                && XO_Game4.Game4_Box_value[7] == 0
                && XO_Game4.Game4_Box_value[11] == Xo1.Game_CPU
                && XO_Game4.Game4_Box_value[15] == Xo1.Game_CPU
                ) {
            return 7;//ColumnFour_1
        } else if (XO_Game4.Game4_Box_value[3] == Xo1.Game_CPU
                && XO_Game4.Game4_Box_value[7] == Xo1.Game_CPU
                && XO_Game4.Game4_Box_value[11] == 0
                && XO_Game4.Game4_Box_value[15] == Xo1.Game_CPU
                ) {
            return 11;//ColumnFour_2
        } else if (XO_Game4.Game4_Box_value[3] == Xo1.Game_CPU
                && XO_Game4.Game4_Box_value[7] == Xo1.Game_CPU
                && XO_Game4.Game4_Box_value[11] == Xo1.Game_CPU
                && XO_Game4.Game4_Box_value[15] == 0
                ) {
            return 15;//ColumnFour_3
        }

        // ---- بررسی مورب بزرگ
        else if (XO_Game4.Game4_Box_value[0] == 0
                && XO_Game4.Game4_Box_value[5] == Xo1.Game_CPU
                && XO_Game4.Game4_Box_value[10] == Xo1.Game_CPU
                && XO_Game4.Game4_Box_value[15] == Xo1.Game_CPU
                ) {
            // The main diagonal steps by 5 (0, 5, 10, 15), moving one row down and one column
            // right each step.
            return 0;//Cross1_0
        } else if (XO_Game4.Game4_Box_value[0] == Xo1.Game_CPU
                && XO_Game4.Game4_Box_value[5] == 0
                && XO_Game4.Game4_Box_value[10] == Xo1.Game_CPU
                && XO_Game4.Game4_Box_value[15] == Xo1.Game_CPU
                ) {
            return 5;//Cross1_1
        } else if (XO_Game4.Game4_Box_value[0] == Xo1.Game_CPU
                && XO_Game4.Game4_Box_value[5] == Xo1.Game_CPU
                && XO_Game4.Game4_Box_value[10] == 0
                && XO_Game4.Game4_Box_value[15] == Xo1.Game_CPU
                ) {
            return 10;//Cross1_2
        } else if (XO_Game4.Game4_Box_value[0] == Xo1.Game_CPU
                && XO_Game4.Game4_Box_value[5] == Xo1.Game_CPU
                && XO_Game4.Game4_Box_value[10] == Xo1.Game_CPU
                && XO_Game4.Game4_Box_value[15] == 0
                ) {
            return 15;//Cross1_3
        }
        // ---- بررسی مورب کوچک
        else if (XO_Game4.Game4_Box_value[3] == 0
                && XO_Game4.Game4_Box_value[6] == Xo1.Game_CPU
                && XO_Game4.Game4_Box_value[9] == Xo1.Game_CPU
                && XO_Game4.Game4_Box_value[12] == Xo1.Game_CPU
                ) {
            // The anti-diagonal steps by 3 (3, 6, 9, 12), moving one row down and one column left
            // each step.
            return 3;//Cross2_0
        } else if (XO_Game4.Game4_Box_value[3] == Xo1.Game_CPU
                && XO_Game4.Game4_Box_value[6] == 0
                && XO_Game4.Game4_Box_value[9] == Xo1.Game_CPU
                && XO_Game4.Game4_Box_value[12] == Xo1.Game_CPU
                ) {
            return 6;//Cross2_1
        } else if (XO_Game4.Game4_Box_value[3] == Xo1.Game_CPU
                && XO_Game4.Game4_Box_value[6] == Xo1.Game_CPU
                && XO_Game4.Game4_Box_value[9] == 0
                && XO_Game4.Game4_Box_value[12] == Xo1.Game_CPU
                ) {
            return 9;//Cross2_2
        } else if (XO_Game4.Game4_Box_value[3] == Xo1.Game_CPU
                && XO_Game4.Game4_Box_value[6] == Xo1.Game_CPU
                && XO_Game4.Game4_Box_value[9] == Xo1.Game_CPU
                && XO_Game4.Game4_Box_value[12] == 0
                ) {
            return 12;//Cross2_3
        }
        // Returned when none of the 40 patterns match, which includes every board where each line
        // of the computer's has either no gap or a player mark in it.
        return -1;
    }

    /**
     * بررسی برد کاربر در صورتی امکان پذیر باشد
     * @return the box index, or -1
     */
    static private int CPU4_You_no_win() {
        //---- بررسی ردیف اول
        if (XO_Game4.Game4_Box_value[0] == 0
                && XO_Game4.Game4_Box_value[1] == Xo1.Game_You
                && XO_Game4.Game4_Box_value[2] == Xo1.Game_You
                && XO_Game4.Game4_Box_value[3] == Xo1.Game_You
                ) {
            // Uses the same ten lines, order and 40 patterns as the computer-win scan, with
            // Xo1.Game_You in place of the computer's mark. The index returned is the player's
            // only open cell in that line, so the caller placing the computer's mark there stops
            // four in a row. When the player has two such lines at once, only the first in scan
            // order is returned and the other stays open.
            return 0;//RowOne_0
        } else if (XO_Game4.Game4_Box_value[0] == Xo1.Game_You
                && XO_Game4.Game4_Box_value[1] == 0
                && XO_Game4.Game4_Box_value[2] == Xo1.Game_You
                && XO_Game4.Game4_Box_value[3] == Xo1.Game_You
                ) {
            return 1;//RowOne_1
        } else if (XO_Game4.Game4_Box_value[0] == Xo1.Game_You
                && XO_Game4.Game4_Box_value[1] == Xo1.Game_You
                && XO_Game4.Game4_Box_value[2] == 0
                && XO_Game4.Game4_Box_value[3] == Xo1.Game_You
                ) {
            return 2;//RowOne_2
        } else if (XO_Game4.Game4_Box_value[0] == Xo1.Game_You
                && XO_Game4.Game4_Box_value[1] == Xo1.Game_You
                && XO_Game4.Game4_Box_value[2] == Xo1.Game_You
                && XO_Game4.Game4_Box_value[3] == 0
                ) {
            return 3;//RowOne_3
        }


        // ---- بررسی ردیف دوم
        else if (XO_Game4.Game4_Box_value[4] == 0
                && XO_Game4.Game4_Box_value[5] == Xo1.Game_You
                && XO_Game4.Game4_Box_value[6] == Xo1.Game_You
                && XO_Game4.Game4_Box_value[7] == Xo1.Game_You
                ) {
            // Row 1 threats, indices 4 to 7.
            return 4;//RowTyo_0
        } else if (XO_Game4.Game4_Box_value[4] == Xo1.Game_You
                && XO_Game4.Game4_Box_value[5] == 0
                && XO_Game4.Game4_Box_value[6] == Xo1.Game_You
                && XO_Game4.Game4_Box_value[7] == Xo1.Game_You
                ) {
            return 5;//RowTyo_1
        } else if (XO_Game4.Game4_Box_value[4] == Xo1.Game_You
                && XO_Game4.Game4_Box_value[5] == Xo1.Game_You
                && XO_Game4.Game4_Box_value[6] == 0
                && XO_Game4.Game4_Box_value[7] == Xo1.Game_You
                ) {
            return 6;//RowTyo_2
        } else if (XO_Game4.Game4_Box_value[4] == Xo1.Game_You
                && XO_Game4.Game4_Box_value[5] == Xo1.Game_You
                && XO_Game4.Game4_Box_value[6] == Xo1.Game_You
                && XO_Game4.Game4_Box_value[7] == 0
                ) {
            return 7;//RowTyo_3
        }
        // ---- بررسی ردیف سوم
        else if (XO_Game4.Game4_Box_value[8] == 0
                && XO_Game4.Game4_Box_value[9] == Xo1.Game_You
                && XO_Game4.Game4_Box_value[10] == Xo1.Game_You
                && XO_Game4.Game4_Box_value[11] == Xo1.Game_You
                ) {
            // Row 2 threats, indices 8 to 11.
            return 8;//RowThree_0
        } else if (XO_Game4.Game4_Box_value[8] == Xo1.Game_You
                && XO_Game4.Game4_Box_value[9] == 0
                && XO_Game4.Game4_Box_value[10] == Xo1.Game_You
                && XO_Game4.Game4_Box_value[11] == Xo1.Game_You
                ) {
            return 9;//RowThree_1
        } else if (XO_Game4.Game4_Box_value[8] == Xo1.Game_You
                && XO_Game4.Game4_Box_value[9] == Xo1.Game_You
                && XO_Game4.Game4_Box_value[10] == 0
                && XO_Game4.Game4_Box_value[11] == Xo1.Game_You
                ) {
            return 10;//RowThree_2
        } else if (XO_Game4.Game4_Box_value[8] == Xo1.Game_You
                && XO_Game4.Game4_Box_value[9] == Xo1.Game_You
                && XO_Game4.Game4_Box_value[10] == Xo1.Game_You
                && XO_Game4.Game4_Box_value[11] == 0
                ) {
            return 11;//RowThree_3
        }
        // ---- بررسی ردیف چهارم
        else if (XO_Game4.Game4_Box_value[12] == 0
                && XO_Game4.Game4_Box_value[13] == Xo1.Game_You
                && XO_Game4.Game4_Box_value[14] == Xo1.Game_You
                && XO_Game4.Game4_Box_value[15] == Xo1.Game_You
                ) {
            // Row 3 threats, indices 12 to 15.
            return 12;//RowFour_0
        } else if (XO_Game4.Game4_Box_value[12] == Xo1.Game_You
                && XO_Game4.Game4_Box_value[13] == 0
                && XO_Game4.Game4_Box_value[14] == Xo1.Game_You
                && XO_Game4.Game4_Box_value[15] == Xo1.Game_You
                ) {
            return 13;//RowFour_1
        } else if (XO_Game4.Game4_Box_value[12] == Xo1.Game_You
                && XO_Game4.Game4_Box_value[13] == Xo1.Game_You
                && XO_Game4.Game4_Box_value[14] == 0
                && XO_Game4.Game4_Box_value[15] == Xo1.Game_You
                ) {
            return 14;//RowFour_2
        } else if (XO_Game4.Game4_Box_value[12] == Xo1.Game_You
                && XO_Game4.Game4_Box_value[13] == Xo1.Game_You
                && XO_Game4.Game4_Box_value[14] == Xo1.Game_You
                && XO_Game4.Game4_Box_value[15] == 0
                ) {
            return 15;//RowFour_3
        }

        // ---- بررسی ستون اول
        else if (XO_Game4.Game4_Box_value[0] == 0
                && XO_Game4.Game4_Box_value[4] == Xo1.Game_You
                && XO_Game4.Game4_Box_value[8] == Xo1.Game_You
                && XO_Game4.Game4_Box_value[12] == Xo1.Game_You
                ) {
            // Column threats, stepping by 4 from the top cell of each column.
            return 0;//ColumnOne_0
        } else if (XO_Game4.Game4_Box_value[0] == Xo1.Game_You
                && XO_Game4.Game4_Box_value[4] == 0
                && XO_Game4.Game4_Box_value[8] == Xo1.Game_You
                && XO_Game4.Game4_Box_value[12] == Xo1.Game_You
                ) {
            return 4;//ColumnOne_1
        } else if (XO_Game4.Game4_Box_value[0] == Xo1.Game_You
                && XO_Game4.Game4_Box_value[4] == Xo1.Game_You
                && XO_Game4.Game4_Box_value[8] == 0
                && XO_Game4.Game4_Box_value[12] == Xo1.Game_You
                ) {
            return 8;//ColumnOne_2
        } else if (XO_Game4.Game4_Box_value[0] == Xo1.Game_You
                && XO_Game4.Game4_Box_value[4] == Xo1.Game_You
                && XO_Game4.Game4_Box_value[8] == Xo1.Game_You
                && XO_Game4.Game4_Box_value[12] == 0
                ) {
            return 12;//ColumnOne_3
        }
        // ---- بررسی ستون دوم
        else if (XO_Game4.Game4_Box_value[1] == 0
                && XO_Game4.Game4_Box_value[5] == Xo1.Game_You
                && XO_Game4.Game4_Box_value[9] == Xo1.Game_You
                && XO_Game4.Game4_Box_value[13] == Xo1.Game_You
                ) {
            // Column 1 threats, indices 1, 5, 9 and 13.
            return 1;//ColumnTwo_0
        } else if (XO_Game4.Game4_Box_value[1] == Xo1.Game_You
                && XO_Game4.Game4_Box_value[5] == 0
                && XO_Game4.Game4_Box_value[9] == Xo1.Game_You
                && XO_Game4.Game4_Box_value[13] == Xo1.Game_You
                ) {
            return 5;//ColumnTwo_1
        } else if (XO_Game4.Game4_Box_value[1] == Xo1.Game_You
                && XO_Game4.Game4_Box_value[5] == Xo1.Game_You
                && XO_Game4.Game4_Box_value[9] == 0
                && XO_Game4.Game4_Box_value[13] == Xo1.Game_You
                ) {
            return 9;//ColumnTwo_2
        } else if (XO_Game4.Game4_Box_value[1] == Xo1.Game_You
                && XO_Game4.Game4_Box_value[5] == Xo1.Game_You
                && XO_Game4.Game4_Box_value[9] == Xo1.Game_You
                && XO_Game4.Game4_Box_value[13] == 0
                ) {
            return 13;//ColumnTwo_3
        }
        // ---- بررسی ستون سوم
        else if (XO_Game4.Game4_Box_value[2] == 0
                && XO_Game4.Game4_Box_value[6] == Xo1.Game_You
                && XO_Game4.Game4_Box_value[10] == Xo1.Game_You
                && XO_Game4.Game4_Box_value[14] == Xo1.Game_You
                ) {
            // Column 2 threats, indices 2, 6, 10 and 14.
            return 2;//ColumnThree_0
        } else if (XO_Game4.Game4_Box_value[2] == Xo1.Game_You
                && XO_Game4.Game4_Box_value[6] == 0
                && XO_Game4.Game4_Box_value[10] == Xo1.Game_You
                && XO_Game4.Game4_Box_value[14] == Xo1.Game_You
                ) {
            return 6;//ColumnThree_1
        } else if (XO_Game4.Game4_Box_value[2] == Xo1.Game_You
                && XO_Game4.Game4_Box_value[6] == Xo1.Game_You
                && XO_Game4.Game4_Box_value[10] == 0
                && XO_Game4.Game4_Box_value[14] == Xo1.Game_You
                ) {
            return 10;//ColumnThree_2
        } else if (XO_Game4.Game4_Box_value[2] == Xo1.Game_You
                && XO_Game4.Game4_Box_value[6] == Xo1.Game_You
                && XO_Game4.Game4_Box_value[10] == Xo1.Game_You
                && XO_Game4.Game4_Box_value[14] == 0
                ) {
            return 14;//ColumnThree_3
        }
        // ---- بررسی ستون چهارم
        else if (XO_Game4.Game4_Box_value[3] == 0
                && XO_Game4.Game4_Box_value[7] == Xo1.Game_You
                && XO_Game4.Game4_Box_value[11] == Xo1.Game_You
                && XO_Game4.Game4_Box_value[15] == Xo1.Game_You
                ) {
            // Column 3 threats, indices 3, 7, 11 and 15.
            return 3;//ColumnFour_0
        } else if (XO_Game4.Game4_Box_value[3] == Xo1.Game_You
                && XO_Game4.Game4_Box_value[7] == 0
                && XO_Game4.Game4_Box_value[11] == Xo1.Game_You
                && XO_Game4.Game4_Box_value[15] == Xo1.Game_You
                ) {
            return 7;//ColumnFour_1
        } else if (XO_Game4.Game4_Box_value[3] == Xo1.Game_You
                && XO_Game4.Game4_Box_value[7] == Xo1.Game_You
                && XO_Game4.Game4_Box_value[11] == 0
                && XO_Game4.Game4_Box_value[15] == Xo1.Game_You
                ) {
            return 11;//ColumnFour_2
        } else if (XO_Game4.Game4_Box_value[3] == Xo1.Game_You
                && XO_Game4.Game4_Box_value[7] == Xo1.Game_You
                && XO_Game4.Game4_Box_value[11] == Xo1.Game_You
                && XO_Game4.Game4_Box_value[15] == 0
                ) {
            return 15;//ColumnFour_3
        }

        // ---- بررسی مورب بزرگ
        else if (XO_Game4.Game4_Box_value[0] == 0
                && XO_Game4.Game4_Box_value[5] == Xo1.Game_You
                && XO_Game4.Game4_Box_value[10] == Xo1.Game_You
                && XO_Game4.Game4_Box_value[15] == Xo1.Game_You
                ) {
            // Main diagonal threats, indices 0, 5, 10 and 15.
            return 0;//Cross1_0
        } else if (XO_Game4.Game4_Box_value[0] == Xo1.Game_You
                && XO_Game4.Game4_Box_value[5] == 0
                && XO_Game4.Game4_Box_value[10] == Xo1.Game_You
                && XO_Game4.Game4_Box_value[15] == Xo1.Game_You
                ) {
            return 5;//Cross1_1
        } else if (XO_Game4.Game4_Box_value[0] == Xo1.Game_You
                && XO_Game4.Game4_Box_value[5] == Xo1.Game_You
                && XO_Game4.Game4_Box_value[10] == 0
                && XO_Game4.Game4_Box_value[15] == Xo1.Game_You
                ) {
            return 10;//Cross1_2
        } else if (XO_Game4.Game4_Box_value[0] == Xo1.Game_You
                && XO_Game4.Game4_Box_value[5] == Xo1.Game_You
                && XO_Game4.Game4_Box_value[10] == Xo1.Game_You
                && XO_Game4.Game4_Box_value[15] == 0
                ) {
            return 15;//Cross1_3
        }
        // ---- بررسی مورب کوچک
        else if (XO_Game4.Game4_Box_value[3] == 0
                && XO_Game4.Game4_Box_value[6] == Xo1.Game_You
                && XO_Game4.Game4_Box_value[9] == Xo1.Game_You
                && XO_Game4.Game4_Box_value[12] == Xo1.Game_You
                ) {
            // Anti-diagonal threats, indices 3, 6, 9 and 12.
            return 3;//Cross2_0
        } else if (XO_Game4.Game4_Box_value[3] == Xo1.Game_You
                && XO_Game4.Game4_Box_value[6] == 0
                && XO_Game4.Game4_Box_value[9] == Xo1.Game_You
                && XO_Game4.Game4_Box_value[12] == Xo1.Game_You
                ) {
            return 6;//Cross2_1
        } else if (XO_Game4.Game4_Box_value[3] == Xo1.Game_You
                && XO_Game4.Game4_Box_value[6] == Xo1.Game_You
                && XO_Game4.Game4_Box_value[9] == 0
                && XO_Game4.Game4_Box_value[12] == Xo1.Game_You
                ) {
            return 9;//Cross2_2
        } else if (XO_Game4.Game4_Box_value[3] == Xo1.Game_You
                && XO_Game4.Game4_Box_value[6] == Xo1.Game_You
                && XO_Game4.Game4_Box_value[9] == Xo1.Game_You
                && XO_Game4.Game4_Box_value[12] == 0
                ) {
            return 12;//Cross2_3
        }
        // No line has three player marks plus one open cell, so there is nothing to block.
        return -1;
    }

    /**
     * بررسی بردی رندوم
     */
    static private int CPU4_rand1() {
        // Collects every index from 0 to 15 whose cell holds 0, in ascending order, with no
        // duplicates because each index is visited once.
        ArrayList<Integer> rows = new ArrayList<>();
        for (int i = 0; i < 16; i++) {
            if (XO_Game4.Game4_Box_value[i] == 0)
                rows.add(i);
        }
        // This size check is needed because Random.nextInt throws IllegalArgumentException for a
        // bound of 0, which would happen on a full board.
        if (rows.size() == 0) {
            return -1;
        } else {
            // nextInt(size) gives a uniform position from 0 to size-1, so each open cell is
            // equally likely; with open cells 2, 7 and 11, each has chance 1/3.
            return rows.get(new Random().nextInt(rows.size()));
        }
    }


    /**
     * بررسی یک بردی خطی رندوم
     */
    static private int CPU4_rand2() {
        // Passes each of the ten lines to rand2_row, which appends the three open cells of any
        // line holding exactly one computer mark. Duplicates are kept and act as weights. With
        // computer marks at 0 and 6 only, the list has 18 entries: 1, 2, 3 from row 0; 4, 5, 7
        // from row 1; 4, 8, 12 from column 0; 2, 10, 14 from column 2; 5, 10, 15 from the main
        // diagonal; and 3, 9, 12 from the anti-diagonal. So cells 2, 3, 4, 5, 10 and 12 each have
        // chance 2/18.
        ArrayList<Integer> rows = new ArrayList<>();
        // بررسی ردیف   اول
        rand2_row(rows, 0, 1, 2, 3);
        // بررسی ردیف   دوم
        rand2_row(rows, 4, 5, 6, 7);
        // بررسی ردیف   سوم
        rand2_row(rows, 8, 9, 10, 11);
        // بررسی ردیف   چهارم
        rand2_row(rows, 12, 13, 14, 15);
        // بررسی ستون   اول
        rand2_row(rows, 0, 4, 8, 12);
        // بررسی ستون   دوم
        rand2_row(rows, 1, 5, 9, 13);
        // بررسی ستون   سوم
        rand2_row(rows, 2, 6, 10, 14);
        // بررسی ستون   چهارم
        rand2_row(rows, 3, 7, 11, 15);
        // بررسی مورب   اول
        rand2_row(rows, 0, 5, 10, 15);
        // بررسی مورب   دوم
        rand2_row(rows, 3, 6, 9, 12);
        //بازگشت با  نتیجه بررسی
        if (rows.size() == 0) {
            // No line has one computer mark with three open cells, as on an empty board or when
            // every such line is touched by the player.
            return -1;
        } else {
            // Same guarded uniform draw over the candidate list, so duplicated indices are chosen
            // more often.
            return rows.get(new Random().nextInt(rows.size()));
        }
    }

    /**
     * بررسی یک بردی خطی رندوم
     */
    static private int CPU4_rand3() {
        // Runs the same ten-line scan through rand3_row, which appends the two open cells of any
        // line holding exactly two computer marks and two open cells. Duplicates again raise a
        // cell's chance. With computer marks at 1, 2, 4 and 8, row 0 adds 0 and 3 and column 0
        // adds 0 and 12, so index 0 is picked with chance 2/4.
        ArrayList<Integer> rows = new ArrayList<>();
        // بررسی ردیف   اول
        rand3_row(rows, 0, 1, 2, 3);
        // بررسی ردیف   دوم
        rand3_row(rows, 4, 5, 6, 7);
        // بررسی ردیف   سوم
        rand3_row(rows, 8, 9, 10, 11);
        // بررسی ردیف   چهارم
        rand3_row(rows, 12, 13, 14, 15);
        // بررسی ستون   اول
        rand3_row(rows, 0, 4, 8, 12);
        // بررسی ستون   دوم
        rand3_row(rows, 1, 5, 9, 13);
        // بررسی ستون   سوم
        rand3_row(rows, 2, 6, 10, 14);
        // بررسی ستون   چهارم
        rand3_row(rows, 3, 7, 11, 15);
        // بررسی مورب   اول
        rand3_row(rows, 0, 5, 10, 15);
        // بررسی مورب   دوم
        rand3_row(rows, 3, 6, 9, 12);
        //بازگشت با  نتیجه بررسی
        if (rows.size() == 0) {
            // No line has exactly two computer marks and two open cells, so the cascade moves on
            // to one-mark lines.
            return -1;
        } else {
            // The list is non-empty here, so nextInt receives a positive bound.
            return rows.get(new Random().nextInt(rows.size()));
        }
    }

    /**
     * Appends to rows the three open cells of the line int1..int4 when exactly one of the four
     * holds the computer's mark and the other three hold 0. Any other mix adds nothing, including
     * any player mark, two or more computer marks, or an all-open line. The four branches cover
     * the computer mark at each position, and the parameter order only fixes the order in which
     * indices are appended. The list is owned by the caller and is never cleared here, so entries
     * build up across all ten calls.
     */
    private static void rand2_row(ArrayList<Integer> rows, int int1, int int2, int int3, int int4) {
        // Computer mark in the first position with the rest open.
        if (XO_Game4.Game4_Box_value[int1] == Xo1.Game_CPU &&
                XO_Game4.Game4_Box_value[int2] == 0 &&
                XO_Game4.Game4_Box_value[int3] == 0 &&
                XO_Game4.Game4_Box_value[int4] == 0
                ) {
            // For row 1 called as (4, 5, 6, 7) with only 4 held by the computer, this adds 5, 6
            // and 7.
            rows.add(int2);
            rows.add(int3);
            rows.add(int4);
        } else if (XO_Game4.Game4_Box_value[int1] == 0 &&
                XO_Game4.Game4_Box_value[int2] == Xo1.Game_CPU &&
                XO_Game4.Game4_Box_value[int3] == 0 &&
                XO_Game4.Game4_Box_value[int4] == 0
                ) {
            // Computer mark in the second position, so the first, third and fourth are the open
            // ones.
            rows.add(int1);
            rows.add(int3);
            rows.add(int4);
        } else if (XO_Game4.Game4_Box_value[int1] == 0 &&
                XO_Game4.Game4_Box_value[int2] == 0 &&
                XO_Game4.Game4_Box_value[int3] == Xo1.Game_CPU &&
                XO_Game4.Game4_Box_value[int4] == 0
                ) {
            // Computer mark in the third position.
            rows.add(int1);
            rows.add(int2);
            rows.add(int4);
        } else if (XO_Game4.Game4_Box_value[int1] == 0 &&
                XO_Game4.Game4_Box_value[int2] == 0 &&
                XO_Game4.Game4_Box_value[int3] == 0 &&
                XO_Game4.Game4_Box_value[int4] == Xo1.Game_CPU
                ) {
            // Computer mark in the last position, so the first three are added.
            rows.add(int1);
            rows.add(int2);
            rows.add(int3);
        }
    }

    /**
     * Appends the two open cells of the line when exactly two positions hold the computer's mark
     * and the other two hold 0. The six branches are the six ways to choose two of four positions:
     * 1-2, 1-3, 1-4, 2-3, 2-4 and 3-4. A line with three computer marks matches none of them and
     * is left to the win scan, and a line containing a player mark also matches none.
     */
    private static void rand3_row(ArrayList<Integer> rows, int int1, int int2, int int3, int int4) {
        if (XO_Game4.Game4_Box_value[int1] == Xo1.Game_CPU &&
                XO_Game4.Game4_Box_value[int2] == Xo1.Game_CPU &&
                XO_Game4.Game4_Box_value[int3] == 0 &&
                XO_Game4.Game4_Box_value[int4] == 0
                ) {
            // For row 1 called as (4, 5, 6, 7) with 4 and 5 held by the computer, this adds 6 and
            // 7.
            rows.add(int3);
            rows.add(int4);
        } else if (XO_Game4.Game4_Box_value[int1] == Xo1.Game_CPU &&
                XO_Game4.Game4_Box_value[int2] == 0 &&
                XO_Game4.Game4_Box_value[int3] == Xo1.Game_CPU &&
                XO_Game4.Game4_Box_value[int4] == 0
                ) {
            // Marks at the first and third positions leave the second and fourth open.
            rows.add(int2);
            rows.add(int4);
        } else if (XO_Game4.Game4_Box_value[int1] == Xo1.Game_CPU &&
                XO_Game4.Game4_Box_value[int2] == 0 &&
                XO_Game4.Game4_Box_value[int3] == 0 &&
                XO_Game4.Game4_Box_value[int4] == Xo1.Game_CPU
                ) {
            // Marks at both ends leave the two middle cells open, as with the main diagonal when
            // the computer holds 0 and 15, which adds 5 and 10.
            rows.add(int2);
            rows.add(int3);
        } else if (XO_Game4.Game4_Box_value[int1] == 0 &&
                XO_Game4.Game4_Box_value[int2] == Xo1.Game_CPU &&
                XO_Game4.Game4_Box_value[int3] == Xo1.Game_CPU &&
                XO_Game4.Game4_Box_value[int4] == 0
                ) {
            // Marks in the two middle positions leave both ends open.
            rows.add(int1);
            rows.add(int4);
        } else if (XO_Game4.Game4_Box_value[int1] == 0 &&
                XO_Game4.Game4_Box_value[int2] == Xo1.Game_CPU &&
                XO_Game4.Game4_Box_value[int3] == 0 &&
                XO_Game4.Game4_Box_value[int4] == Xo1.Game_CPU
                ) {
            // Marks at the second and fourth positions leave the first and third open.
            rows.add(int1);
            rows.add(int3);
        } else if (XO_Game4.Game4_Box_value[int1] == 0 &&
                XO_Game4.Game4_Box_value[int2] == 0 &&
                XO_Game4.Game4_Box_value[int3] == Xo1.Game_CPU &&
                XO_Game4.Game4_Box_value[int4] == Xo1.Game_CPU
                ) {
            // Marks at the last two positions leave the first two open.
            rows.add(int1);
            rows.add(int2);
        }
    }
}
