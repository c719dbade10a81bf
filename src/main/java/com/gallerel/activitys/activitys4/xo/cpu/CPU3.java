/*
 * Chooses the computer's next cell on a 3x3 board kept in XO_Game3.Game3_Box_value, indexed 0 to 8
 * row by row, where 0x00 marks an empty cell and Game_CPU and Game_You mark the two sides. CPU3()
 * tries four helpers in a fixed order and returns the first index that is not -1: finish a CPU
 * line, block a line the player could finish, extend a line holding one CPU mark and two empty
 * cells, or take any empty cell. The helpers only read the shared board and never write to it, so
 * the caller must place the mark. -1 comes back only when the board has no empty cell.
 */
package com.gallerel.activitys.activitys4.xo.cpu;

import com.gallerel.activitys.activitys4.xo.XO_Game3;

import java.util.ArrayList;
import java.util.Random;

import static com.gallerel.activitys.activitys4.xo.Xo1.Game_CPU;
import static com.gallerel.activitys.activitys4.xo.Xo1.Game_You;

/**
 * Holds no state of its own; every decision is made from the board array at the moment of the
 * call, so the board must already show the latest move before CPU3() is called.
 */
public class CPU3 {

    /**
     * The result is an index from 0 to 8 whose cell was 0x00 when it was read, or -1 when the
     * board is full.
     */
    public static int CPU3() {
        // Try to win, or if that's not possible, block opponent, otherwise pick a free cell
        int pos = CPU3_win();
        // The win check runs before the block check, so when the CPU can both win and block, it
        // takes the winning cell.
        if (pos > -1) {
            return pos;
        } else {
            pos = CPU3_You_no_win();
            if (pos > -1) {
                return pos;
            } else {
                // The line-building pick is tried before the plain random pick, so a cell that
                // lines up with an existing CPU mark is preferred to an unconnected one.
                pos = CPU3_rand2();
                if (pos > -1) {
                    return pos;
                } else {
                    pos = CPU3_rand1();
                    if (pos > -1) {
                        return pos;
                    }
                }
            }
        }
        // Reached only when no cell is 0x00: every helper returns an index only after checking
        // that the cell is empty, and CPU3_rand1 finds something whenever any empty cell exists.
        return -1;
    }

    /**
     * Scans the eight lines in a fixed order (the three rows, then the three columns, then the two
     * diagonals). For each line it tests the three ways that two cells can hold Game_CPU while the
     * third is 0x00, and returns that empty cell at once. When more than one line can be won, the
     * first in scan order decides. For example, with CPU marks on 0, 1 and 4 and cells 2 and 8
     * empty, the top-row test returns 2 before the 0-4-8 diagonal could return 8.
     */
    private static int CPU3_win() {
        if (XO_Game3.Game3_Box_value[0] == Game_CPU && XO_Game3.Game3_Box_value[1] == Game_CPU && XO_Game3.Game3_Box_value[2] == 0x00) {
            return 2;
        }
        if (XO_Game3.Game3_Box_value[0] == Game_CPU && XO_Game3.Game3_Box_value[1] == 0x00 && XO_Game3.Game3_Box_value[2] == Game_CPU) {
            return 1;
        }
        if (XO_Game3.Game3_Box_value[0] == 0x00 && XO_Game3.Game3_Box_value[1] == Game_CPU && XO_Game3.Game3_Box_value[2] == Game_CPU) {
            return 0;
        }

        if (XO_Game3.Game3_Box_value[3] == Game_CPU && XO_Game3.Game3_Box_value[4] == Game_CPU && XO_Game3.Game3_Box_value[5] == 0x00) {
            return 5;
        }
        if (XO_Game3.Game3_Box_value[3] == Game_CPU && XO_Game3.Game3_Box_value[4] == 0x00 && XO_Game3.Game3_Box_value[5] == Game_CPU) {
            return 4;
        }
        if (XO_Game3.Game3_Box_value[3] == 0x00 && XO_Game3.Game3_Box_value[4] == Game_CPU && XO_Game3.Game3_Box_value[5] == Game_CPU) {
            return 3;
        }

        if (XO_Game3.Game3_Box_value[6] == Game_CPU && XO_Game3.Game3_Box_value[7] == Game_CPU && XO_Game3.Game3_Box_value[8] == 0x00) {
            return 8;
        }
        if (XO_Game3.Game3_Box_value[6] == Game_CPU && XO_Game3.Game3_Box_value[7] == 0x00 && XO_Game3.Game3_Box_value[8] == Game_CPU) {
            return 7;
        }
        if (XO_Game3.Game3_Box_value[6] == 0x00 && XO_Game3.Game3_Box_value[7] == Game_CPU && XO_Game3.Game3_Box_value[8] == Game_CPU) {
            return 6;
        }

        // Columns follow, using steps of 3 (0-3-6, 1-4-7, 2-5-8). A cell can be returned by both a
        // row test and a column test, but only the first match is ever used.
        if (XO_Game3.Game3_Box_value[0] == Game_CPU && XO_Game3.Game3_Box_value[3] == Game_CPU && XO_Game3.Game3_Box_value[6] == 0x00) {
            return 6;
        }
        if (XO_Game3.Game3_Box_value[0] == Game_CPU && XO_Game3.Game3_Box_value[3] == 0x00 && XO_Game3.Game3_Box_value[6] == Game_CPU) {
            return 3;
        }
        if (XO_Game3.Game3_Box_value[0] == 0x00 && XO_Game3.Game3_Box_value[3] == Game_CPU && XO_Game3.Game3_Box_value[6] == Game_CPU) {
            return 0;
        }

        if (XO_Game3.Game3_Box_value[1] == Game_CPU && XO_Game3.Game3_Box_value[4] == Game_CPU && XO_Game3.Game3_Box_value[7] == 0x00) {
            return 7;
        }
        if (XO_Game3.Game3_Box_value[1] == Game_CPU && XO_Game3.Game3_Box_value[4] == 0x00 && XO_Game3.Game3_Box_value[7] == Game_CPU) {
            return 4;
        }
        if (XO_Game3.Game3_Box_value[1] == 0x00 && XO_Game3.Game3_Box_value[4] == Game_CPU && XO_Game3.Game3_Box_value[7] == Game_CPU) {
            return 1;
        }

        if (XO_Game3.Game3_Box_value[2] == Game_CPU && XO_Game3.Game3_Box_value[5] == Game_CPU && XO_Game3.Game3_Box_value[8] == 0x00) {
            return 8;
        }
        if (XO_Game3.Game3_Box_value[2] == Game_CPU && XO_Game3.Game3_Box_value[5] == 0x00 && XO_Game3.Game3_Box_value[8] == Game_CPU) {
            return 5;
        }
        if (XO_Game3.Game3_Box_value[2] == 0x00 && XO_Game3.Game3_Box_value[5] == Game_CPU && XO_Game3.Game3_Box_value[8] == Game_CPU) {
            return 2;
        }

        // Main diagonal 0-4-8, then the anti-diagonal 2-4-6. Cell 4 sits on both diagonals as well
        // as the middle row and column.
        if (XO_Game3.Game3_Box_value[0] == Game_CPU && XO_Game3.Game3_Box_value[4] == Game_CPU && XO_Game3.Game3_Box_value[8] == 0x00) {
            return 8;
        }
        if (XO_Game3.Game3_Box_value[0] == Game_CPU && XO_Game3.Game3_Box_value[4] == 0x00 && XO_Game3.Game3_Box_value[8] == Game_CPU) {
            return 4;
        }
        if (XO_Game3.Game3_Box_value[0] == 0x00 && XO_Game3.Game3_Box_value[4] == Game_CPU && XO_Game3.Game3_Box_value[8] == Game_CPU) {
            return 0;
        }
        if (XO_Game3.Game3_Box_value[2] == Game_CPU && XO_Game3.Game3_Box_value[4] == Game_CPU && XO_Game3.Game3_Box_value[6] == 0x00) {
            return 6;
        }
        if (XO_Game3.Game3_Box_value[2] == Game_CPU && XO_Game3.Game3_Box_value[4] == 0x00 && XO_Game3.Game3_Box_value[6] == Game_CPU) {
            return 4;
        }
        if (XO_Game3.Game3_Box_value[2] == 0x00 && XO_Game3.Game3_Box_value[4] == Game_CPU && XO_Game3.Game3_Box_value[6] == Game_CPU) {
            return 2;
        }

        // No line is one CPU move from completion, so CPU3() moves on to blocking.
        return -1;
    }

    /**
     * Same scan in the same order as CPU3_win, but for Game_You, so the returned cell is one the
     * player could use to finish a line on their next move. For example, with player marks on 3
     * and 5 and cell 4 empty, the middle-row test returns 4. If the player threatens two lines at
     * once, only the first in scan order is blocked.
     */
    private static int CPU3_You_no_win() {
        if (XO_Game3.Game3_Box_value[0] == Game_You && XO_Game3.Game3_Box_value[1] == Game_You && XO_Game3.Game3_Box_value[2] == 0x00) {
            return 2;
        }
        if (XO_Game3.Game3_Box_value[0] == Game_You && XO_Game3.Game3_Box_value[1] == 0x00 && XO_Game3.Game3_Box_value[2] == Game_You) {
            return 1;
        }
        if (XO_Game3.Game3_Box_value[0] == 0x00 && XO_Game3.Game3_Box_value[1] == Game_You && XO_Game3.Game3_Box_value[2] == Game_You) {
            return 0;
        }

        if (XO_Game3.Game3_Box_value[3] == Game_You && XO_Game3.Game3_Box_value[4] == Game_You && XO_Game3.Game3_Box_value[5] == 0x00) {
            return 5;
        }
        if (XO_Game3.Game3_Box_value[3] == Game_You && XO_Game3.Game3_Box_value[4] == 0x00 && XO_Game3.Game3_Box_value[5] == Game_You) {
            return 4;
        }
        if (XO_Game3.Game3_Box_value[3] == 0x00 && XO_Game3.Game3_Box_value[4] == Game_You && XO_Game3.Game3_Box_value[5] == Game_You) {
            return 3;
        }

        if (XO_Game3.Game3_Box_value[6] == Game_You && XO_Game3.Game3_Box_value[7] == Game_You && XO_Game3.Game3_Box_value[8] == 0x00) {
            return 8;
        }
        if (XO_Game3.Game3_Box_value[6] == Game_You && XO_Game3.Game3_Box_value[7] == 0x00 && XO_Game3.Game3_Box_value[8] == Game_You) {
            return 7;
        }
        if (XO_Game3.Game3_Box_value[6] == 0x00 && XO_Game3.Game3_Box_value[7] == Game_You && XO_Game3.Game3_Box_value[8] == Game_You) {
            return 6;
        }

        if (XO_Game3.Game3_Box_value[0] == Game_You && XO_Game3.Game3_Box_value[3] == Game_You && XO_Game3.Game3_Box_value[6] == 0x00) {
            return 6;
        }
        if (XO_Game3.Game3_Box_value[0] == Game_You && XO_Game3.Game3_Box_value[3] == 0x00 && XO_Game3.Game3_Box_value[6] == Game_You) {
            return 3;
        }
        if (XO_Game3.Game3_Box_value[0] == 0x00 && XO_Game3.Game3_Box_value[3] == Game_You && XO_Game3.Game3_Box_value[6] == Game_You) {
            return 0;
        }

        if (XO_Game3.Game3_Box_value[1] == Game_You && XO_Game3.Game3_Box_value[4] == Game_You && XO_Game3.Game3_Box_value[7] == 0x00) {
            return 7;
        }
        if (XO_Game3.Game3_Box_value[1] == Game_You && XO_Game3.Game3_Box_value[4] == 0x00 && XO_Game3.Game3_Box_value[7] == Game_You) {
            return 4;
        }
        if (XO_Game3.Game3_Box_value[1] == 0x00 && XO_Game3.Game3_Box_value[4] == Game_You && XO_Game3.Game3_Box_value[7] == Game_You) {
            return 1;
        }

        if (XO_Game3.Game3_Box_value[2] == Game_You && XO_Game3.Game3_Box_value[5] == Game_You && XO_Game3.Game3_Box_value[8] == 0x00) {
            return 8;
        }
        if (XO_Game3.Game3_Box_value[2] == Game_You && XO_Game3.Game3_Box_value[5] == 0x00 && XO_Game3.Game3_Box_value[8] == Game_You) {
            return 5;
        }
        if (XO_Game3.Game3_Box_value[2] == 0x00 && XO_Game3.Game3_Box_value[5] == Game_You && XO_Game3.Game3_Box_value[8] == Game_You) {
            return 2;
        }

        if (XO_Game3.Game3_Box_value[0] == Game_You && XO_Game3.Game3_Box_value[4] == Game_You && XO_Game3.Game3_Box_value[8] == 0x00) {
            return 8;
        }
        if (XO_Game3.Game3_Box_value[0] == Game_You && XO_Game3.Game3_Box_value[4] == 0x00 && XO_Game3.Game3_Box_value[8] == Game_You) {
            return 4;
        }
        if (XO_Game3.Game3_Box_value[0] == 0x00 && XO_Game3.Game3_Box_value[4] == Game_You && XO_Game3.Game3_Box_value[8] == Game_You) {
            return 0;
        }
        if (XO_Game3.Game3_Box_value[2] == Game_You && XO_Game3.Game3_Box_value[4] == Game_You && XO_Game3.Game3_Box_value[6] == 0x00) {
            return 6;
        }
        if (XO_Game3.Game3_Box_value[2] == Game_You && XO_Game3.Game3_Box_value[4] == 0x00 && XO_Game3.Game3_Box_value[6] == Game_You) {
            return 4;
        }
        if (XO_Game3.Game3_Box_value[2] == 0x00 && XO_Game3.Game3_Box_value[4] == Game_You && XO_Game3.Game3_Box_value[6] == Game_You) {
            return 2;
        }
        // No line has two player marks and an empty third cell.
        return -1;
    }

    /**
     * Gathers every index whose cell is 0x00 and returns one at random, each with equal chance.
     * count always equals tempArray.size(), so either can serve as the emptiness test. For
     * example, with empty cells 2, 5 and 7 the list is [2, 5, 7], nextInt(3) gives 0, 1 or 2, and
     * the method returns 2, 5 or 7.
     */
    private static int CPU3_rand1() {
        int nmax;
        int count = 0;
        ArrayList<Integer> tempArray = new ArrayList<Integer>();
        for (int i = 0; i < 9; i++) {
            if (XO_Game3.Game3_Box_value[i] == 0x00) {
                count++;
                tempArray.add(i);
            }
        }
        // The guard is required because Random.nextInt throws IllegalArgumentException when its
        // bound is 0, which would happen on a full board.
        if (count == 0) {
            return -1;
        }
        // A new Random is created on each call; the bound is the list size, so the index always
        // stays inside the list.
        nmax = new Random().nextInt(tempArray.size());
        return tempArray.get(nmax);
    }

    /**
     * For every line that holds exactly one Game_CPU mark and two 0x00 cells, adds both empty
     * indexes to one list, then picks an entry at random. A line holding any player mark, two CPU
     * marks or three empty cells adds nothing. A cell shared by several such lines is added once
     * per line, so it is more likely to be picked. For example, with CPU marks on 0 and 8 and all
     * else empty, the top row adds 1 and 2, the bottom row 6 and 7, the left column 3 and 6, and
     * the right column 2 and 5. That gives 8 entries, so 2 and 6 each have a 2/8 chance and the
     * others 1/8.
     */
    private static int CPU3_rand2() {
        int nmax;
        ArrayList<Integer> tempArray = new ArrayList<Integer>();
        // The three branches in each group fix a different cell as the CPU mark, so at most one
        // can match per line and each line adds either two indexes or none.
        if (XO_Game3.Game3_Box_value[0] == 0x00 && XO_Game3.Game3_Box_value[1] == 0x00 && XO_Game3.Game3_Box_value[2] == Game_CPU) {
            tempArray.add(0);
            tempArray.add(1);
        } else if (XO_Game3.Game3_Box_value[0] == 0x00 && XO_Game3.Game3_Box_value[1] == Game_CPU && XO_Game3.Game3_Box_value[2] == 0x00) {
            tempArray.add(0);
            tempArray.add(2);
        } else if (XO_Game3.Game3_Box_value[0] == Game_CPU && XO_Game3.Game3_Box_value[1] == 0x00 && XO_Game3.Game3_Box_value[2] == 0x00) {
            tempArray.add(1);
            tempArray.add(2);
        }

        if (XO_Game3.Game3_Box_value[3] == 0x00 && XO_Game3.Game3_Box_value[4] == 0x00 && XO_Game3.Game3_Box_value[5] == Game_CPU) {
            tempArray.add(3);
            tempArray.add(4);
        } else if (XO_Game3.Game3_Box_value[3] == 0x00 && XO_Game3.Game3_Box_value[4] == Game_CPU && XO_Game3.Game3_Box_value[5] == 0x00) {
            tempArray.add(3);
            tempArray.add(5);
        } else if (XO_Game3.Game3_Box_value[3] == Game_CPU && XO_Game3.Game3_Box_value[4] == 0x00 && XO_Game3.Game3_Box_value[5] == 0x00) {
            tempArray.add(4);
            tempArray.add(5);
        }

        if (XO_Game3.Game3_Box_value[6] == 0x00 && XO_Game3.Game3_Box_value[7] == 0x00 && XO_Game3.Game3_Box_value[8] == Game_CPU) {
            tempArray.add(6);
            tempArray.add(7);
        } else if (XO_Game3.Game3_Box_value[6] == 0x00 && XO_Game3.Game3_Box_value[7] == Game_CPU && XO_Game3.Game3_Box_value[8] == 0x00) {
            tempArray.add(6);
            tempArray.add(8);
        } else if (XO_Game3.Game3_Box_value[6] == Game_CPU && XO_Game3.Game3_Box_value[7] == 0x00 && XO_Game3.Game3_Box_value[8] == 0x00) {
            tempArray.add(7);
            tempArray.add(8);
        }

        if (XO_Game3.Game3_Box_value[0] == 0x00 && XO_Game3.Game3_Box_value[3] == 0x00 && XO_Game3.Game3_Box_value[6] == Game_CPU) {
            tempArray.add(0);
            tempArray.add(3);
        } else if (XO_Game3.Game3_Box_value[0] == 0x00 && XO_Game3.Game3_Box_value[3] == Game_CPU && XO_Game3.Game3_Box_value[6] == 0x00) {
            tempArray.add(0);
            tempArray.add(6);
        } else if (XO_Game3.Game3_Box_value[0] == Game_CPU && XO_Game3.Game3_Box_value[3] == 0x00 && XO_Game3.Game3_Box_value[6] == 0x00) {
            tempArray.add(3);
            tempArray.add(6);
        }

        if (XO_Game3.Game3_Box_value[1] == 0x00 && XO_Game3.Game3_Box_value[4] == 0x00 && XO_Game3.Game3_Box_value[7] == Game_CPU) {
            tempArray.add(1);
            tempArray.add(4);
        } else if (XO_Game3.Game3_Box_value[1] == 0x00 && XO_Game3.Game3_Box_value[4] == Game_CPU && XO_Game3.Game3_Box_value[7] == 0x00) {
            tempArray.add(1);
            tempArray.add(7);
        } else if (XO_Game3.Game3_Box_value[1] == Game_CPU && XO_Game3.Game3_Box_value[4] == 0x00 && XO_Game3.Game3_Box_value[7] == 0x00) {
            tempArray.add(4);
            tempArray.add(7);
        }

        if (XO_Game3.Game3_Box_value[2] == 0x00 && XO_Game3.Game3_Box_value[5] == 0x00 && XO_Game3.Game3_Box_value[8] == Game_CPU) {
            tempArray.add(2);
            tempArray.add(5);
        } else if (XO_Game3.Game3_Box_value[2] == 0x00 && XO_Game3.Game3_Box_value[5] == Game_CPU && XO_Game3.Game3_Box_value[8] == 0x00) {
            tempArray.add(2);
            tempArray.add(8);
        } else if (XO_Game3.Game3_Box_value[2] == Game_CPU && XO_Game3.Game3_Box_value[5] == 0x00 && XO_Game3.Game3_Box_value[8] == 0x00) {
            tempArray.add(5);
            tempArray.add(8);
        }

        // The diagonals are handled the same way as the rows and columns. The empty centre, cell
        // 4, can be added by the middle row, the middle column and both diagonals.
        if (XO_Game3.Game3_Box_value[0] == 0x00 && XO_Game3.Game3_Box_value[4] == 0x00 && XO_Game3.Game3_Box_value[8] == Game_CPU) {
            tempArray.add(0);
            tempArray.add(4);
        } else if (XO_Game3.Game3_Box_value[0] == 0x00 && XO_Game3.Game3_Box_value[4] == Game_CPU && XO_Game3.Game3_Box_value[8] == 0x00) {
            tempArray.add(0);
            tempArray.add(8);
        } else if (XO_Game3.Game3_Box_value[0] == Game_CPU && XO_Game3.Game3_Box_value[4] == 0x00 && XO_Game3.Game3_Box_value[8] == 0x00) {
            tempArray.add(4);
            tempArray.add(8);
        }

        if (XO_Game3.Game3_Box_value[2] == 0x00 && XO_Game3.Game3_Box_value[4] == 0x00 && XO_Game3.Game3_Box_value[6] == Game_CPU) {
            tempArray.add(2);
            tempArray.add(4);
        } else if (XO_Game3.Game3_Box_value[2] == 0x00 && XO_Game3.Game3_Box_value[4] == Game_CPU && XO_Game3.Game3_Box_value[6] == 0x00) {
            tempArray.add(2);
            tempArray.add(6);
        } else if (XO_Game3.Game3_Box_value[2] == Game_CPU && XO_Game3.Game3_Box_value[4] == 0x00 && XO_Game3.Game3_Box_value[6] == 0x00) {
            tempArray.add(4);
            tempArray.add(6);
        }

        // No line has one CPU mark and two empty cells, for example before the CPU has moved or
        // when every CPU line is blocked. Returning -1 here sends CPU3() to CPU3_rand1 and also
        // keeps nextInt from getting a bound of 0.
        if (tempArray.size() == 0) {
            return -1;
        }
        // The pick is uniform over list entries rather than over distinct cells, so the duplicates
        // described above act as weights.
        nmax = new Random().nextInt(tempArray.size());
        return tempArray.get(nmax);
    }
}
