/*
 * Picks the computer's next cell on a 5x5 board held in XO_Game5.Game5_Box_value, whose 25 entries
 * are indexed row*5+column, with 0 meaning empty and Xo1.Game_CPU or Xo1.Game_You marking each
 * side. CPU5() tries a series of searches in fixed priority and returns the first index any of
 * them finds. First it looks for a line the computer can complete, then for one the opponent could
 * complete, then for empty cells in lines holding three, two and one computer marks, and finally
 * for any empty cell. Every search only reads the board and the two player values, so the caller
 * must place the mark itself and must keep the board current before each call.
 */
package com.gallerel.activitys.activitys4.xo.cpu;

import com.gallerel.activitys.activitys4.xo.XO_Game5;
import com.gallerel.activitys.activitys4.xo.Xo1;

import java.util.ArrayList;
import java.util.Random;

/**
 * All members are static and the class keeps no fields, so each call's answer depends only on the
 * board array and the two player values at that moment.
 */
public class CPU5 {

    // ترتیب انتخاب:
    // اول بُرد، بعد بستن بُرد حریف،
    // بعد ردیف‌هایی با سه، دو و یک مهره کامپیوتر،
    // و در آخر یک خونه آزاد تصادفی

    /**
     * انتخاب خونه بعدی کامپیوتر
     *
     * @return شماره خونه خالی انتخاب‌شده یا -1
     */
    public static int CPU5() {

        // Each helper returns a cell index from 0 to 24, or -1 for "nothing found", so the test a
        // > -1 separates a usable cell from the sentinel and lets the next stage run.
        int a;

        // بُرد
        a = CPU5_win();
        // Winning is tried before blocking, so when the computer and the opponent each have a line
        // one cell short, the computer completes its own line instead of blocking.
        if (a > -1) return a;

        // جلوی بُرد حریف رو بگیر
        a = CPU5_You_no_win();
        // Reached only when no computer line has four marks; it returns the empty cell of a line
        // where the opponent already has four.
        if (a > -1) return a;

        // Lines with three computer marks and two empty cells come first among the building moves,
        // so the most advanced line is extended before weaker ones.
        a = CPU5_rand2();
        if (a > -1) return a;

        // Next come lines with two computer marks and three empty cells.
        a = CPU5_rand3();
        if (a > -1) return a;

        // Last of the line-based stages: lines with a single computer mark and four empty cells.
        a = CPU5_rand4();
        if (a > -1) return a;

        // RAND
        a = CPU5_rand1();
        // The random fallback returns -1 only when none of the 25 cells is 0, so -1 from CPU5
        // means the board is full.
        if (a > -1) return a;

        // هیچ خونه آزادی نمونده
        return -1;

    }


    /**
     * بُرد
     *
     * @return خونه‌ای که ردیفِ چهار مهره‌ای کامپیوتر رو کامل میکنه، یا -1
     */
    private static int CPU5_win() {

        //////  افقی ////////
        if (CPU5_You_win_row(0, 1, 2, 3, 4) > -1) {
            // Each line is checked twice, once as the test and once for the value. The board does
            // not change in between, so both calls return the same index. Rows are scanned top to
            // bottom (0-4, 5-9, … 20-24), then columns, then diagonals. The first line with a hit
            // decides, so if both row 0 and column 4 could be completed, the row 0 cell is
            // returned.
            return CPU5_You_win_row(0, 1, 2, 3, 4);
        }
        if (CPU5_You_win_row(5, 6, 7, 8, 9) > -1) {
            return CPU5_You_win_row(5, 6, 7, 8, 9);
        }
        if (CPU5_You_win_row(10, 11, 12, 13, 14) > -1) {
            return CPU5_You_win_row(10, 11, 12, 13, 14);
        }
        if (CPU5_You_win_row(15, 16, 17, 18, 19) > -1) {
            return CPU5_You_win_row(15, 16, 17, 18, 19);
        }
        if (CPU5_You_win_row(20, 21, 22, 23, 24) > -1) {
            return CPU5_You_win_row(20, 21, 22, 23, 24);
        }

        //////  عمودی ////////
        if (CPU5_You_win_row(0, 5, 10, 15, 20) > -1) {
            // Columns step by 5 from their top cell; for example, column 0 is 0, 5, 10, 15, 20.
            return CPU5_You_win_row(0, 5, 10, 15, 20);
        }
        if (CPU5_You_win_row(1, 6, 11, 16, 21) > -1) {
            return CPU5_You_win_row(1, 6, 11, 16, 21);
        }
        if (CPU5_You_win_row(2, 7, 12, 17, 22) > -1) {
            return CPU5_You_win_row(2, 7, 12, 17, 22);
        }
        if (CPU5_You_win_row(3, 8, 13, 18, 23) > -1) {
            return CPU5_You_win_row(3, 8, 13, 18, 23);
        }
        if (CPU5_You_win_row(4, 9, 14, 19, 24) > -1) {
            return CPU5_You_win_row(4, 9, 14, 19, 24);
        }

        //////  مورب ////////
        if (CPU5_You_win_row(0, 6, 12, 18, 24) > -1) {
            // The two diagonals step by 6 from cell 0 and by 4 from cell 4; they share the centre
            // cell 12.
            return CPU5_You_win_row(0, 6, 12, 18, 24);
        }
        if (CPU5_You_win_row(4, 8, 12, 16, 20) > -1) {
            return CPU5_You_win_row(4, 8, 12, 16, 20);
        }

        // اگر در هیچ سطری برد وجود نداره
        return -1;
    }

    /**
     * CPU5_YOU_WIN_ROW
     *
     * @return خونه خالیِ ردیفی که چهار خونه دیگه‌اش مال کامپیوتره، یا -1
     */
    private static int CPU5_You_win_row(int n1, int n2, int n3, int n4, int n5) {

        // The computer's mark value is read at every call, so the helper uses whatever
        // Xo1.Game_CPU holds at that moment.
        int CPU = Xo1.Game_CPU;

        // Each of the five checks requires one position to be empty and the other four to hold the
        // computer's mark. A matching line therefore has exactly one empty cell, and at most one
        // check can succeed. Example: row 5..9 holding CPU, CPU, 0, CPU, CPU fails the first two
        // checks and returns n3, which is 7.
        if (XO_Game5.Game5_Box_value[n1] == 0
                && XO_Game5.Game5_Box_value[n2] == CPU && XO_Game5.Game5_Box_value[n3] == CPU
                && XO_Game5.Game5_Box_value[n4] == CPU && XO_Game5.Game5_Box_value[n5] == CPU) return n1;

        if (XO_Game5.Game5_Box_value[n2] == 0
                && XO_Game5.Game5_Box_value[n1] == CPU && XO_Game5.Game5_Box_value[n3] == CPU
                && XO_Game5.Game5_Box_value[n4] == CPU && XO_Game5.Game5_Box_value[n5] == CPU) return n2;

        if (XO_Game5.Game5_Box_value[n3] == 0
                && XO_Game5.Game5_Box_value[n1] == CPU && XO_Game5.Game5_Box_value[n2] == CPU
                && XO_Game5.Game5_Box_value[n4] == CPU && XO_Game5.Game5_Box_value[n5] == CPU) return n3;

        if (XO_Game5.Game5_Box_value[n4] == 0
                && XO_Game5.Game5_Box_value[n1] == CPU && XO_Game5.Game5_Box_value[n2] == CPU
                && XO_Game5.Game5_Box_value[n3] == CPU && XO_Game5.Game5_Box_value[n5] == CPU) return n4;

        if (XO_Game5.Game5_Box_value[n5] == 0
                && XO_Game5.Game5_Box_value[n1] == CPU && XO_Game5.Game5_Box_value[n2] == CPU
                && XO_Game5.Game5_Box_value[n3] == CPU && XO_Game5.Game5_Box_value[n4] == CPU) return n5;

        // Returned when the line has no empty cell, two or more empty cells, or any cell not equal
        // to the computer's value.
        return -1;
    }

    /**
     * نباختن
     *
     * @return خونه‌ای که ردیفِ چهار مهره‌ای حریف رو میبنده، یا -1
     */
    private static int CPU5_You_no_win() {

        //////  افقی ////////
        if (CPU5_You_no_win_row(0, 1, 2, 3, 4) > -1) {
            // Same scan order and double call as the win search, but against the opponent's value,
            // so the first blockable line in row, column, diagonal order is chosen.
            return CPU5_You_no_win_row(0, 1, 2, 3, 4);
        }
        if (CPU5_You_no_win_row(5, 6, 7, 8, 9) > -1) {
            return CPU5_You_no_win_row(5, 6, 7, 8, 9);
        }
        if (CPU5_You_no_win_row(10, 11, 12, 13, 14) > -1) {
            return CPU5_You_no_win_row(10, 11, 12, 13, 14);
        }
        if (CPU5_You_no_win_row(15, 16, 17, 18, 19) > -1) {
            return CPU5_You_no_win_row(15, 16, 17, 18, 19);
        }
        if (CPU5_You_no_win_row(20, 21, 22, 23, 24) > -1) {
            return CPU5_You_no_win_row(20, 21, 22, 23, 24);
        }

        //////  عمودی ////////
        if (CPU5_You_no_win_row(0, 5, 10, 15, 20) > -1) {
            return CPU5_You_no_win_row(0, 5, 10, 15, 20);
        }
        if (CPU5_You_no_win_row(1, 6, 11, 16, 21) > -1) {
            return CPU5_You_no_win_row(1, 6, 11, 16, 21);
        }
        if (CPU5_You_no_win_row(2, 7, 12, 17, 22) > -1) {
            return CPU5_You_no_win_row(2, 7, 12, 17, 22);
        }
        if (CPU5_You_no_win_row(3, 8, 13, 18, 23) > -1) {
            return CPU5_You_no_win_row(3, 8, 13, 18, 23);
        }
        if (CPU5_You_no_win_row(4, 9, 14, 19, 24) > -1) {
            return CPU5_You_no_win_row(4, 9, 14, 19, 24);
        }

        //////  مورب ////////
        if (CPU5_You_no_win_row(0, 6, 12, 18, 24) > -1) {
            return CPU5_You_no_win_row(0, 6, 12, 18, 24);
        }
        if (CPU5_You_no_win_row(4, 8, 12, 16, 20) > -1) {
            return CPU5_You_no_win_row(4, 8, 12, 16, 20);
        }
        // No line has four opponent marks plus one empty cell, so CPU5 moves on to the building
        // stages.
        return -1;

    }

    /**
     * CPU5_YOU_NO_WIN_ROW
     *
     * @return خونه خالیِ ردیفی که چهار خونه دیگه‌اش مال حریفه، یا -1
     */
    private static int CPU5_You_no_win_row(int n1, int n2, int n3, int n4, int n5) {

        // The opponent's mark value is read from Xo1.Game_You at every call.
        int You = Xo1.Game_You;

        // The same one-empty, four-marked test as the win helper, with the opponent's value.
        // Example: column 1, 6, 11, 16, 21 with the opponent at 1, 6, 16 and 21 and cell 11 empty
        // matches the third check and returns 11.
        if (XO_Game5.Game5_Box_value[n1] == 0
                && XO_Game5.Game5_Box_value[n2] == You && XO_Game5.Game5_Box_value[n3] == You
                && XO_Game5.Game5_Box_value[n4] == You && XO_Game5.Game5_Box_value[n5] == You) return n1;

        if (XO_Game5.Game5_Box_value[n2] == 0
                && XO_Game5.Game5_Box_value[n1] == You && XO_Game5.Game5_Box_value[n3] == You
                && XO_Game5.Game5_Box_value[n4] == You && XO_Game5.Game5_Box_value[n5] == You) return n2;

        if (XO_Game5.Game5_Box_value[n3] == 0
                && XO_Game5.Game5_Box_value[n1] == You && XO_Game5.Game5_Box_value[n2] == You
                && XO_Game5.Game5_Box_value[n4] == You && XO_Game5.Game5_Box_value[n5] == You) return n3;

        if (XO_Game5.Game5_Box_value[n4] == 0
                && XO_Game5.Game5_Box_value[n1] == You && XO_Game5.Game5_Box_value[n2] == You
                && XO_Game5.Game5_Box_value[n3] == You && XO_Game5.Game5_Box_value[n5] == You) return n4;

        if (XO_Game5.Game5_Box_value[n5] == 0
                && XO_Game5.Game5_Box_value[n1] == You && XO_Game5.Game5_Box_value[n2] == You
                && XO_Game5.Game5_Box_value[n3] == You && XO_Game5.Game5_Box_value[n4] == You) return n5;

        return -1;
    }

    /**
     * RAND
     *
     * @return یک خونه خالی تصادفی، یا -1
     */
    private static int CPU5_rand1() {

        // Collects the index of every empty cell so that one can be picked uniformly.
        ArrayList<Integer> list = new ArrayList<>();

        // The loop walks all 25 board positions, so it reads indices 0 to 24 of the board array.
        for (int i = 0; i < 25; i++) {
            if (XO_Game5.Game5_Box_value[i] == 0) list.add(i);
        }

        // An empty list means every cell is taken; returning -1 here avoids nextInt(0), which
        // throws.
        if (list.size() == 0) return -1;

        // A new Random is created on each call, and nextInt(size) picks each collected index with
        // equal chance.
        return list.get(new Random().nextInt(list.size()));

    }

    /**
     * RAND2
     *
     * @return خونه خالی تصادفی از ردیف‌هایی با سه مهره کامپیوتر و دو خونه خالی، یا -1
     */
    private static int CPU5_rand2() {

        // Each of the 12 lines (5 rows, 5 columns, 2 diagonals) may add its two empty cells. A
        // cell lying in several qualifying lines is added once per line, so it appears more than
        // once in the list.
        ArrayList<Integer> list = new ArrayList<>();

        /////  افقی
        rand2_row(list, 0, 1, 2, 3, 4);
        rand2_row(list, 5, 6, 7, 8, 9);
        rand2_row(list, 10, 11, 12, 13, 14);
        rand2_row(list, 15, 16, 17, 18, 19);
        rand2_row(list, 20, 21, 22, 23, 24);

        ///// عمودی
        rand2_row(list, 0, 5, 10, 15, 20);
        rand2_row(list, 1, 6, 11, 16, 21);
        rand2_row(list, 2, 7, 12, 17, 22);
        rand2_row(list, 3, 8, 13, 18, 23);
        rand2_row(list, 4, 9, 14, 19, 24);

        ////// مورب
        rand2_row(list, 0, 6, 12, 18, 24);
        rand2_row(list, 4, 8, 12, 16, 20);

        // No line has exactly three computer marks and two empty cells; -1 lets CPU5 try the next
        // stage.
        if (list.size() == 0) return -1;

        // Duplicates weight the pick. If cell 12 is an empty cell in two qualifying lines and cell
        // 13 in one, and no other cells are listed, the list holds three entries and 12 is chosen
        // with chance 2/3.
        return list.get(new Random().nextInt(list.size()));
    }

    /**
     * RAND4
     *
     * @return خونه خالی تصادفی از ردیف‌هایی با یک مهره کامپیوتر و چهار خونه خالی، یا -1
     */
    private static int CPU5_rand4() {

        // Same gathering as the other building stages, here for lines with exactly one computer
        // mark and four empty cells.
        ArrayList<Integer> list = new ArrayList<>();

        /////  افقی
        rand4_row(list, 0, 1, 2, 3, 4);
        rand4_row(list, 5, 6, 7, 8, 9);
        rand4_row(list, 10, 11, 12, 13, 14);
        rand4_row(list, 15, 16, 17, 18, 19);
        rand4_row(list, 20, 21, 22, 23, 24);

        ///// عمودی
        rand4_row(list, 0, 5, 10, 15, 20);
        rand4_row(list, 1, 6, 11, 16, 21);
        rand4_row(list, 2, 7, 12, 17, 22);
        rand4_row(list, 3, 8, 13, 18, 23);
        rand4_row(list, 4, 9, 14, 19, 24);

        ////// مورب
        rand4_row(list, 0, 6, 12, 18, 24);
        rand4_row(list, 4, 8, 12, 16, 20);

        // No line holds a lone computer mark with the rest empty, so CPU5 falls through to the
        // any-empty-cell stage.
        if (list.size() == 0) return -1;

        // A picked index is always an empty cell, since rand4_row adds only cells it has just
        // checked equal 0.
        return list.get(new Random().nextInt(list.size()));
    }

    /**
     * RAND3
     *
     * @return خونه خالی تصادفی از ردیف‌هایی با دو مهره کامپیوتر و سه خونه خالی، یا -1
     */
    private static int CPU5_rand3() {

        // Gathers the three empty cells of every line holding exactly two computer marks with its
        // other cells empty; repeated cells weight the pick as in the other stages.
        ArrayList<Integer> list = new ArrayList<>();

        /////  افقی
        rand3_row(list, 0, 1, 2, 3, 4);
        rand3_row(list, 5, 6, 7, 8, 9);
        rand3_row(list, 10, 11, 12, 13, 14);
        rand3_row(list, 15, 16, 17, 18, 19);
        rand3_row(list, 20, 21, 22, 23, 24);

        ///// عمودی
        rand3_row(list, 0, 5, 10, 15, 20);
        rand3_row(list, 1, 6, 11, 16, 21);
        rand3_row(list, 2, 7, 12, 17, 22);
        rand3_row(list, 3, 8, 13, 18, 23);
        rand3_row(list, 4, 9, 14, 19, 24);

        ////// مورب
        rand3_row(list, 0, 6, 12, 18, 24);
        rand3_row(list, 4, 8, 12, 16, 20);

        // Returning -1 here makes CPU5 try the one-mark lines next.
        if (list.size() == 0) return -1;

        // Uniform choice over list entries, so a cell shared by several two-mark lines is
        // favoured.
        return list.get(new Random().nextInt(list.size()));

    }


    /**
     * RAND4_X
     * اگر ردیف یک مهره کامپیوتر و چهار خونه خالی داره، خونه‌های خالی رو به لیست اضافه میکنه
     */
    private static void rand4_row(ArrayList<Integer> list, int n1, int n2, int n3, int n4, int n5) {

        // Five patterns follow, one for each position the single computer mark can take. Each
        // pattern needs a different position to equal CPU and the rest to be 0, so at most one can
        // match, and the else-if chain only skips checks that must fail.
        int CPU = Xo1.Game_CPU;

        // Example: row 0..4 with the computer at 0 and cells 1 to 4 empty matches this first
        // pattern and adds 1, 2, 3 and 4 to the list.
        if (XO_Game5.Game5_Box_value[n1] == CPU
                && XO_Game5.Game5_Box_value[n2] == 0 && XO_Game5.Game5_Box_value[n3] == 0
                && XO_Game5.Game5_Box_value[n4] == 0 && XO_Game5.Game5_Box_value[n5] == 0) {
            list.add(n2);
            list.add(n3);
            list.add(n4);
            list.add(n5);
        } else

            if (XO_Game5.Game5_Box_value[n1] == 0
                    && XO_Game5.Game5_Box_value[n2] == CPU
                    && XO_Game5.Game5_Box_value[n3] == 0 && XO_Game5.Game5_Box_value[n4] == 0
                    && XO_Game5.Game5_Box_value[n5] == 0) {
                list.add(n1);
                list.add(n3);
                list.add(n4);
                list.add(n5);
            } else

                if (XO_Game5.Game5_Box_value[n1] == 0
                        && XO_Game5.Game5_Box_value[n2] == 0
                        && XO_Game5.Game5_Box_value[n3] == CPU && XO_Game5.Game5_Box_value[n4] == 0
                        && XO_Game5.Game5_Box_value[n5] == 0) {
                    list.add(n1);
                    list.add(n2);
                    list.add(n4);
                    list.add(n5);
                } else

                    if (XO_Game5.Game5_Box_value[n1] == 0
                            && XO_Game5.Game5_Box_value[n2] == 0 && XO_Game5.Game5_Box_value[n3] == 0
                            && XO_Game5.Game5_Box_value[n4] == CPU && XO_Game5.Game5_Box_value[n5] == 0) {
                        list.add(n1);
                        list.add(n2);
                        list.add(n3);
                        list.add(n5);
                    } else

                        if (XO_Game5.Game5_Box_value[n1] == 0
                                && XO_Game5.Game5_Box_value[n2] == 0 && XO_Game5.Game5_Box_value[n3] == 0
                                && XO_Game5.Game5_Box_value[n4] == 0 && XO_Game5.Game5_Box_value[n5] == CPU) {
                            // A line holding any opponent mark, two or more computer marks, or no
                            // mark at all matches none of the patterns and adds nothing.
                            list.add(n1);
                            list.add(n2);
                            list.add(n3);
                            list.add(n4);
                        }
    }

    /**
     * RAND3_X
     * اگر ردیف دو مهره کامپیوتر و سه خونه خالی داره، خونه‌های خالی رو به لیست اضافه میکنه
     */
    private static void rand3_row(ArrayList<Integer> list, int n1, int n2, int n3, int n4, int n5) {

        // Ten patterns follow, covering every way to place two computer marks among five
        // positions, with all other cells required to be 0. Only one can match a given line.
        int CPU = Xo1.Game_CPU;

        // Example: column 2, 7, 12, 17, 22 with the computer at 2 and 7 and the rest empty adds
        // 12, 17 and 22.
        if (XO_Game5.Game5_Box_value[n1] == CPU && XO_Game5.Game5_Box_value[n2] == CPU
                && XO_Game5.Game5_Box_value[n3] == 0 && XO_Game5.Game5_Box_value[n4] == 0
                && XO_Game5.Game5_Box_value[n5] == 0) {
            list.add(n3);
            list.add(n4);
            list.add(n5);
        } else

            if (XO_Game5.Game5_Box_value[n1] == CPU
                    && XO_Game5.Game5_Box_value[n2] == 0
                    && XO_Game5.Game5_Box_value[n3] == CPU && XO_Game5.Game5_Box_value[n4] == 0
                    && XO_Game5.Game5_Box_value[n5] == 0) {
                list.add(n2);
                list.add(n4);
                list.add(n5);
            } else

                if (XO_Game5.Game5_Box_value[n1] == CPU
                        && XO_Game5.Game5_Box_value[n2] == 0
                        && XO_Game5.Game5_Box_value[n3] == 0
                        && XO_Game5.Game5_Box_value[n4] == CPU
                        && XO_Game5.Game5_Box_value[n5] == 0) {
                    list.add(n2);
                    list.add(n3);
                    list.add(n5);
                } else

                    if (XO_Game5.Game5_Box_value[n1] == 0
                            && XO_Game5.Game5_Box_value[n2] == CPU
                            && XO_Game5.Game5_Box_value[n3] == CPU
                            && XO_Game5.Game5_Box_value[n4] == 0
                            && XO_Game5.Game5_Box_value[n5] == 0) {
                        list.add(n1);
                        list.add(n4);
                        list.add(n5);
                    } else

                        if (XO_Game5.Game5_Box_value[n1] == 0
                                && XO_Game5.Game5_Box_value[n2] == CPU
                                && XO_Game5.Game5_Box_value[n3] == 0
                                && XO_Game5.Game5_Box_value[n4] == CPU
                                && XO_Game5.Game5_Box_value[n5] == 0) {
                            list.add(n1);
                            list.add(n3);
                            list.add(n5);
                        } else

                            if (XO_Game5.Game5_Box_value[n1] == 0
                                    && XO_Game5.Game5_Box_value[n2] == 0
                                    && XO_Game5.Game5_Box_value[n3] == CPU
                                    && XO_Game5.Game5_Box_value[n4] == CPU
                                    && XO_Game5.Game5_Box_value[n5] == 0) {
                                list.add(n1);
                                list.add(n2);
                                list.add(n5);
                            } else

                                if (XO_Game5.Game5_Box_value[n1] == CPU
                                        && XO_Game5.Game5_Box_value[n2] == 0
                                        && XO_Game5.Game5_Box_value[n3] == 0
                                        && XO_Game5.Game5_Box_value[n4] == 0
                                        && XO_Game5.Game5_Box_value[n5] == CPU) {
                                    list.add(n2);
                                    list.add(n3);
                                    list.add(n4);
                                } else

                                    if (XO_Game5.Game5_Box_value[n1] == 0
                                            && XO_Game5.Game5_Box_value[n2] == CPU
                                            && XO_Game5.Game5_Box_value[n3] == 0
                                            && XO_Game5.Game5_Box_value[n4] == 0
                                            && XO_Game5.Game5_Box_value[n5] == CPU) {
                                        list.add(n1);
                                        list.add(n3);
                                        list.add(n4);
                                    } else

                                        if (XO_Game5.Game5_Box_value[n1] == 0
                                                && XO_Game5.Game5_Box_value[n2] == 0
                                                && XO_Game5.Game5_Box_value[n3] == CPU
                                                && XO_Game5.Game5_Box_value[n4] == 0
                                                && XO_Game5.Game5_Box_value[n5] == CPU) {
                                            list.add(n1);
                                            list.add(n2);
                                            list.add(n4);
                                        } else

                                            if (XO_Game5.Game5_Box_value[n1] == 0
                                                    && XO_Game5.Game5_Box_value[n2] == 0
                                                    && XO_Game5.Game5_Box_value[n3] == 0
                                                    && XO_Game5.Game5_Box_value[n4] == CPU
                                                    && XO_Game5.Game5_Box_value[n5] == CPU) {
                                                // The final pattern has the marks at n4 and n5.
                                                // Lines with an opponent mark or any other count of
                                                // computer marks add nothing.
                                                list.add(n1);
                                                list.add(n2);
                                                list.add(n3);
                                            }

    }

    /**
     * RAND2_X
     * اگر ردیف سه مهره کامپیوتر و دو خونه خالی داره، خونه‌های خالی رو به لیست اضافه میکنه
     */
    private static void rand2_row(ArrayList<Integer> list, int n1, int n2, int n3, int n4, int n5) {

        // Ten patterns follow, one for each way to leave two of the five positions empty while the
        // other three hold the computer's mark. Any opponent mark rules the line out.
        int CPU = Xo1.Game_CPU;

        // Example: the diagonal 0, 6, 12, 18, 24 with cells 0 and 6 empty and the computer at 12,
        // 18 and 24 adds 0 and 6.
        if (XO_Game5.Game5_Box_value[n1] == 0 && XO_Game5.Game5_Box_value[n2] == 0
                && XO_Game5.Game5_Box_value[n3] == CPU && XO_Game5.Game5_Box_value[n4] == CPU
                && XO_Game5.Game5_Box_value[n5] == CPU) {
            list.add(n1);
            list.add(n2);
        } else

            if (XO_Game5.Game5_Box_value[n1] == 0
                    && XO_Game5.Game5_Box_value[n2] == CPU
                    && XO_Game5.Game5_Box_value[n3] == 0 && XO_Game5.Game5_Box_value[n4] == CPU
                    && XO_Game5.Game5_Box_value[n5] == CPU) {
                list.add(n1);
                list.add(n3);
            } else

                if (XO_Game5.Game5_Box_value[n1] == 0
                        && XO_Game5.Game5_Box_value[n2] == CPU
                        && XO_Game5.Game5_Box_value[n3] == CPU
                        && XO_Game5.Game5_Box_value[n4] == 0 && XO_Game5.Game5_Box_value[n5] == CPU) {
                    list.add(n1);
                    list.add(n4);
                } else

                    if (XO_Game5.Game5_Box_value[n1] == CPU
                            && XO_Game5.Game5_Box_value[n2] == 0
                            && XO_Game5.Game5_Box_value[n3] == 0
                            && XO_Game5.Game5_Box_value[n4] == CPU
                            && XO_Game5.Game5_Box_value[n5] == CPU) {
                        list.add(n2);
                        list.add(n3);
                    } else

                        if (XO_Game5.Game5_Box_value[n1] == CPU
                                && XO_Game5.Game5_Box_value[n2] == 0
                                && XO_Game5.Game5_Box_value[n3] == CPU
                                && XO_Game5.Game5_Box_value[n4] == 0
                                && XO_Game5.Game5_Box_value[n5] == CPU) {
                            list.add(n2);
                            list.add(n4);
                        } else

                            if (XO_Game5.Game5_Box_value[n1] == CPU
                                    && XO_Game5.Game5_Box_value[n2] == CPU
                                    && XO_Game5.Game5_Box_value[n3] == 0
                                    && XO_Game5.Game5_Box_value[n4] == 0
                                    && XO_Game5.Game5_Box_value[n5] == CPU) {
                                list.add(n3);
                                list.add(n4);
                            } else

                                if (XO_Game5.Game5_Box_value[n1] == 0
                                        && XO_Game5.Game5_Box_value[n2] == CPU
                                        && XO_Game5.Game5_Box_value[n3] == CPU
                                        && XO_Game5.Game5_Box_value[n4] == CPU
                                        && XO_Game5.Game5_Box_value[n5] == 0) {
                                    list.add(n1);
                                    list.add(n5);
                                } else

                                    if (XO_Game5.Game5_Box_value[n1] == CPU
                                            && XO_Game5.Game5_Box_value[n2] == 0
                                            && XO_Game5.Game5_Box_value[n3] == CPU
                                            && XO_Game5.Game5_Box_value[n4] == CPU
                                            && XO_Game5.Game5_Box_value[n5] == 0) {
                                        list.add(n2);
                                        list.add(n5);
                                    } else

                                        if (XO_Game5.Game5_Box_value[n1] == CPU
                                                && XO_Game5.Game5_Box_value[n2] == CPU
                                                && XO_Game5.Game5_Box_value[n3] == 0
                                                && XO_Game5.Game5_Box_value[n4] == CPU
                                                && XO_Game5.Game5_Box_value[n5] == 0) {
                                            list.add(n3);
                                            list.add(n5);
                                        } else

                                            if (XO_Game5.Game5_Box_value[n1] == CPU
                                                    && XO_Game5.Game5_Box_value[n2] == CPU
                                                    && XO_Game5.Game5_Box_value[n3] == CPU
                                                    && XO_Game5.Game5_Box_value[n4] == 0
                                                    && XO_Game5.Game5_Box_value[n5] == 0) {
                                                // The last pattern has the two empty cells at the
                                                // end. The order of adds does not matter, since the
                                                // caller picks from the list at random.
                                                list.add(n4);
                                                list.add(n5);
                                            }
    }

}
